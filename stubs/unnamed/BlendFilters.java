package unnamed;

import android.graphics.BlendMode;
import android.graphics.ColorFilter;

/** Stand-in for Compose's API 29 helper that builds an android.graphics.BlendModeColorFilter. */
public final class BlendFilters {
    private BlendFilters() {
    }

    /** Nothing to prepare: the framework class is there from API 29 on. */
    public static void ensureAvailable() {
    }

    public static ColorFilter create(int argb, BlendMode mode) {
        return new android.graphics.BlendModeColorFilter(argb, mode);
    }
}
