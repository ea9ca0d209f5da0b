package unnamed;

import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;

/** Stands in for kotlin-stdlib's kotlin.LazyKt (lazy(mode, initializer)), handing on to it. */
public final class MathUtils2 {
    private MathUtils2() {
    }

    public static LazyValue lazy(LazyMode mode, Function0<Object> initializer) {
        return new LazyValue(LazyKt.lazy(mode.real(), initializer));
    }
}
