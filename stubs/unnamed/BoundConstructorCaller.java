package unnamed;

import java.lang.reflect.Constructor;
import kotlin.reflect.jvm.internal.calls.CallerImpl;

/**
 * Stand-in for kotlin-reflect's CallerImpl.BoundConstructor, which it uses: the bound receiver
 * is the outer instance. Kind 0 marks value-class arguments; they are passed as given.
 */
public final class BoundConstructorCaller extends ConstructorCaller {
    public final byte kind;

    public BoundConstructorCaller(Constructor constructor, Object receiver, byte kind) {
        super(new CallerImpl.BoundConstructor(constructor, receiver));
        this.kind = kind;
    }
}
