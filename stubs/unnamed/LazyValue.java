package unnamed;

import kotlin.Lazy;
import kotlin.LazyKt;

/** Stand-in for kotlin.Lazy as the code names it, over a real one. */
public class LazyValue implements Lazy<Object> {
    private final Lazy<?> lazy;

    public LazyValue(Lazy<?> lazy) {
        this.lazy = lazy;
    }

    /** The value that the callback produces on first read. */
    public LazyValue(ResultCallback callback) {
        this(LazyKt.lazy(callback));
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
