package unnamed;

import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;

/** Stand-in for kotlin.SynchronizedLazyImpl (lazy {}) as the code names it, over the real one. */
public final class LockedLazy extends LazyValue {
    @SuppressWarnings("unchecked")
    public LockedLazy(Function0<?> initializer) {
        super(LazyKt.lazy((Function0<Object>) initializer));
    }
}
