package unnamed;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;

/**
 * Stand-in for a lazily computed value (Kotlin's Lazy, or kotlin-reflect's NotNullLazyValue of a
 * storage manager): a kotlin.Lazy that hands the work to Kotlin's own lazy.
 */
public class LazyValue implements Lazy {
    private final Lazy delegate;

    public LazyValue(Lazy delegate) {
        this.delegate = delegate;
    }

    public LazyValue(Function0 computation) {
        this(LazyKt.lazy(computation));
    }

    /** Computed once, under the storage manager's lock. */
    public LazyValue(StorageManagerRef storageManager, Function0 computation) {
        this(LazyKt.lazy(storageManager.lock, computation));
    }

    @Override
    public Object getValue() {
        return delegate.getValue();
    }

    @Override
    public boolean isInitialized() {
        return delegate.isInitialized();
    }
}
