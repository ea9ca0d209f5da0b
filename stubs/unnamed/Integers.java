package unnamed;

import androidx.compose.runtime.RecomposeScopeImplKt;

/** Stand-in for Compose helpers on int values: the restart flags of a recomposed group (Compose runtime's own) and a blend mode's name. */
public class Integers {
    public static int changedFlags(int flags) {
        return RecomposeScopeImplKt.updateChangedFlags(flags);
    }

    public static String describeBlendMode(int blendMode) {
        return BlendModes.toBlendMode(blendMode).name();
    }
}
