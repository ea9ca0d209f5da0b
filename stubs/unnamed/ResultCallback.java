package unnamed;

import kotlin.jvm.functions.Function0;

/** Stand-in for kotlin.jvm.functions.Function0 as the producer of a lazy value. */
public interface ResultCallback extends Function0<Object> {
}
