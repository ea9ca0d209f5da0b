package unnamed;

import android.graphics.BlendMode;
import android.graphics.PorterDuff;

/**
 * Stand-in for an obfuscated holder of static helpers: kotlinx.coroutines' launch (B), and Compose's mapping of its blend mode numbers to Android's modes. The numbers follow
 * the order of android.graphics.BlendMode; a mode that PorterDuff lacks falls back to SRC_OVER.
 */
public final class wr2 {
    private wr2() {
    }

    /** kotlinx.coroutines' launch with defaults, under the same obfuscated holder. */
    @SuppressWarnings({"rawtypes", "unchecked"})
    public static CancellableJob B(kotlinx.coroutines.CoroutineScope scope, kotlin.coroutines.CoroutineContext context,
                                   kotlinx.coroutines.CoroutineStart start, kotlin.jvm.functions.Function2 block, int defaults) {
        return BuildersKt.launch(scope, context, start, block, defaults);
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

    /** kotlinx.coroutines' launch with defaults, as ServerTaskLambda calls it. */
    public static Object B(Object scope, Object context, kotlinx.coroutines.CoroutineStart start, Object block, int defaults) {
        return CoroutineLauncher.launch((kotlinx.coroutines.CoroutineScope) scope, (kotlin.coroutines.CoroutineContext) context, start,
                (kotlin.jvm.functions.Function2) block, defaults);
    }
}
