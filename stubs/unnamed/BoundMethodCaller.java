package unnamed;

import java.lang.reflect.Method;
import kotlin.reflect.jvm.internal.calls.CallerImpl;

/** Stand-in for kotlin-reflect's bound method callers (CallerImpl.Method.BoundStatic / BoundInstance), which it uses. */
public final class BoundMethodCaller extends MethodCaller {
    public BoundMethodCaller(Method method, boolean isStatic, Object receiver) {
        super(isStatic ? new CallerImpl.Method.BoundStatic(method, false, receiver) : new CallerImpl.Method.BoundInstance(method, receiver));
    }
}
