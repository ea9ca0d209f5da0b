package unnamed;

import kotlin.jvm.functions.Function1;

/** Stand-in for Kotlin's Function1, which it extends. */
public interface Transformer extends Function1 {
}
