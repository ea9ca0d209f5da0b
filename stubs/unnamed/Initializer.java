package unnamed;

import kotlin.jvm.functions.Function0;

/** Stand-in for kotlin.jvm.functions.Function0 as the code names it: its body is get(). */
public interface Initializer extends Function0<Object> {
    Object get();

    @Override
    default Object invoke() {
        return get();
    }
}
