package unnamed;

import kotlin.jvm.functions.Function2;

/** Stand-in for a composable lambda, (Composer, changed flags) -> Unit, as kotlin.jvm.functions.Function2. */
public interface ComposableBlock extends Function2<Object, Object, Object> {
}
