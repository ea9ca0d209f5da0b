package unnamed;

import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.internal.DispatchedContinuationKt;
import kotlinx.coroutines.internal.Symbol;

/** Stands in for kotlinx-coroutines' kotlinx.coroutines.internal.DispatchedContinuationKt, handing on to it. */
public final class Internal {
    /** The state of a DispatchedContinuation that holds no result. */
    public static final Object UNDEFINED = new Symbol("UNDEFINED");

    private Internal() {
    }

    public static boolean needsDispatch(CoroutineDispatcher dispatcher, CoroutineContext context) {
        return DispatchedContinuationKt.safeIsDispatchNeeded(dispatcher, context);
    }

    public static void dispatchOn(CoroutineDispatcher dispatcher, CoroutineContext context, Runnable task) {
        DispatchedContinuationKt.safeDispatch(dispatcher, context, task);
    }
}
