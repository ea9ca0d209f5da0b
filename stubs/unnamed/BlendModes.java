package unnamed;

import android.graphics.BlendMode;
import android.graphics.PorterDuff;

/**
 * Stand-in for Compose's mapping of its blend mode numbers to Android's modes. The numbers follow
 * the order of android.graphics.BlendMode; a mode that PorterDuff lacks falls back to SRC_OVER.
 */
public final class BlendModes {
    private BlendModes() {
    }

    public static BlendMode toBlendMode(int blendMode) {
        BlendMode[] modes = BlendMode.values();
        return blendMode >= 0 && blendMode < modes.length ? modes[blendMode] : BlendMode.SRC_OVER;
    }

    public static PorterDuff.Mode toPorterDuffMode(int blendMode) {
        BlendMode mode = toBlendMode(blendMode);
        if (mode == BlendMode.PLUS) {
            return PorterDuff.Mode.ADD;
        }
        if (mode == BlendMode.MODULATE) {
            return PorterDuff.Mode.MULTIPLY;
        }
        for (PorterDuff.Mode porterDuff : PorterDuff.Mode.values()) {
            if (porterDuff.name().equals(mode.name())) {
                return porterDuff;
            }
        }
        return PorterDuff.Mode.SRC_OVER;
    }
}
