package unnamed;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;

/** Stand-in for kotlin.LazyKt.lazy(mode, initializer): Kotlin's own lazy. */
public final class LazyUtils {
    private LazyUtils() {
    }

    public static Lazy lazy(LazyMode mode, Function0 initializer) {
        return LazyKt.lazy(mode.mode, initializer);
    }
}
