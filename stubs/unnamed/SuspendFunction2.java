package unnamed;

import kotlin.jvm.functions.Function2;

/** Stand-in for a suspend function of one argument as compiled: kotlin.jvm.functions.Function2 of the argument and the continuation. */
public interface SuspendFunction2 extends Function2<Object, Object, Object> {
}
