package unnamed;

import kotlin.jvm.functions.Function1;

/** Stand-in for the callback, a kotlin.jvm.functions.Function1, that is told of a node whose observed reads changed. */
public interface ReadObserverCallback extends Function1<Object, kotlin.Unit> {
}
