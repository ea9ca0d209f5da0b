package unnamed;

import kotlin.jvm.functions.Function0;

/** Stand-in for Kotlin's Function0, which it extends. */
public interface Initializer extends Function0 {
}
