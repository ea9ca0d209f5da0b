package unnamed;

import kotlin.jvm.functions.Function0;

/** Stand-in for the lookahead measure block, a kotlin.jvm.functions.Function0. */
public interface LookaheadMeasureBlock extends Function0<kotlin.Unit> {
}
