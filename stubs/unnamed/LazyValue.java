package unnamed;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;

/** Stand-in for kotlin.Lazy (and kotlin-reflect's NotNullLazyValue) as the code names it, over a real one. */
public class LazyValue implements Lazy<Object> {
    private final Lazy<?> lazy;

    public LazyValue(Lazy<?> lazy) {
        this.lazy = lazy;
    }

    /** The value that the callback produces on first read. */
    public LazyValue(ResultCallback callback) {
        this(LazyKt.lazy(callback));
    }

    /** The value that the initializer produces on first read (kotlin.LazyKt.lazy). */
    public LazyValue(Initializer initializer) {
        this(LazyKt.lazy(initializer));
    }

    /** Computed once, under the storage manager's lock. */
    public LazyValue(StorageManagerRef storageManager, Function0<?> computation) {
        this(LazyKt.lazy(storageManager.lock, computation));
    }

    @Override
    public Object getValue() {
        return lazy.getValue();
    }

    @Override
    public boolean isInitialized() {
        return lazy.isInitialized();
    }
}
