package unnamed;

import androidx.compose.runtime.RecomposeScopeImplKt;

/** Stand-in for Compose runtime's updateChangedFlags, which a restart lambda applies to its changed flags. */
public final class KotlinStyle {
    private KotlinStyle() {
    }

    public static int defaultMask(int flags) {
        return RecomposeScopeImplKt.updateChangedFlags(flags);
    }
}
