package unnamed;

import kotlin.jvm.functions.Function0;

/** Stand-in for kotlin.jvm.functions.Function0, a function of no arguments. */
public interface Initializer extends Function0<Object> {
}
