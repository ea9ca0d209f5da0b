package unnamed;

import java.lang.reflect.Constructor;
import kotlin.reflect.jvm.internal.calls.CallerImpl;

/**
 * Stand-in for kotlin-reflect's CallerImpl.Constructor, which it uses. Kind 0 marks a constructor
 * taking value-class arguments; they are passed as given.
 */
public final class PlainConstructorCaller extends ConstructorCaller {
    public final byte kind;

    public PlainConstructorCaller(Constructor constructor, byte kind) {
        super(new CallerImpl.Constructor(constructor));
        this.kind = kind;
    }
}
