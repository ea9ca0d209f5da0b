package unnamed;

import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import kotlin.reflect.jvm.internal.calls.CallerImpl;

/**
 * Stand-in for kotlin-reflect's unbound method callers (CallerImpl.Method.Static / Instance),
 * which it uses; an instance method takes its receiver as the first argument. The flag and mask
 * are the defaulted arguments of the real constructor, and kind is its lambda-group kind.
 */
public final class PlainMethodCaller extends MethodCaller {
    public final byte kind;

    public PlainMethodCaller(Method method, boolean valueClassMangled, int mask, byte kind) {
        super(Modifier.isStatic(method.getModifiers()) ? new CallerImpl.Method.Static(method) : new CallerImpl.Method.Instance(method));
        this.kind = kind;
    }
}
