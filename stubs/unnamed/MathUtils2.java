package unnamed;

import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;

/**
 * Stand-in for kotlin.LazyKt as the code names it, and for Compose's Color.toArgb: a colour packed
 * as Compose does for sRGB keeps its ARGB int in the high 32 bits.
 */
public final class MathUtils2 {
    private MathUtils2() {
    }

    public static LazyValue lazy(LazyMode mode, Function0<?> initializer) {
        return new LazyValue(LazyKt.lazy(mode.mode, initializer));
    }

    public static int toArgb(long color) {
        return (int) (color >>> 32);
    }
}
