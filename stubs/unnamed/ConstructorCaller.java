package unnamed;

import java.lang.reflect.Type;
import java.util.List;
import kotlin.reflect.jvm.internal.calls.Caller;

/** Stand-in for kotlin-reflect's constructor callers: hands each call to a real kotlin-reflect Caller (MethodCaller reuses it). */
public abstract class ConstructorCaller implements Caller {
    public final Caller delegate;

    protected ConstructorCaller(Caller delegate) {
        this.delegate = delegate;
    }

    @Override
    public java.lang.reflect.Member getMember() {
        return delegate.getMember();
    }

    @Override
    public Type getReturnType() {
        return delegate.getReturnType();
    }

    @Override
    public List<Type> getParameterTypes() {
        return delegate.getParameterTypes();
    }

    @Override
    public Object call(Object[] args) {
        return delegate.call(args);
    }

    @Override
    public boolean isBoundInstanceCallWithValueClasses() {
        return delegate.isBoundInstanceCallWithValueClasses();
    }
}
