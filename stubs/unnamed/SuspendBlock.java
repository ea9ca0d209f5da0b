package unnamed;

import kotlin.jvm.functions.Function2;

/** Stand-in for a suspend block with a receiver as compiled: kotlin.jvm.functions.Function2 of the receiver and the continuation. */
public interface SuspendBlock extends Function2<Object, Object, Object> {
}
