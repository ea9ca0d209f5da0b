package unnamed;

import kotlin.Lazy;
import kotlin.LazyKt;

/** Stand-in for kotlin.Lazy: the value that the given callback produces on first read, through Kotlin's own lazy. */
public final class LazyValue {
    private final Lazy<Object> lazy;

    public LazyValue(ResultCallback callback) {
        this.lazy = LazyKt.lazy(callback);
    }

    public Object getValue() {
        return lazy.getValue();
    }
}
