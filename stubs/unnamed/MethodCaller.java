package unnamed;

import kotlin.reflect.jvm.internal.calls.Caller;

/**
 * Stand-in for kotlin-reflect's method callers. It hands each call to a real kotlin-reflect
 * Caller, as ConstructorCaller does, whose delegation it takes over.
 */
public abstract class MethodCaller extends ConstructorCaller {
    protected MethodCaller(Caller delegate) {
        super(delegate);
    }
}
