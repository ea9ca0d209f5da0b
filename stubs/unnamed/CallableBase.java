package unnamed;

import kotlin.reflect.jvm.internal.calls.Caller;

/** Stand-in for kotlin-reflect's KCallableImpl: a callable called through its caller. */
public abstract class CallableBase {
    public abstract Caller getCaller();

    public Object call(Object... args) {
        return getCaller().call(args);
    }
}
