package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;

/**
 * Stand-in glue: a frame of the code's own (CoroutineContinuation) as the real Continuation that
 * Kotlin's suspend functions take; a failure comes back to the frame as a ResultFailure.
 */
public final class ContinuationBridge implements Continuation<Object> {
    private final CoroutineContinuation frame;

    private ContinuationBridge(CoroutineContinuation frame) {
        this.frame = frame;
    }

    public static Continuation<Object> wrap(CoroutineContinuation frame) {
        return new ContinuationBridge(frame);
    }

    @Override
    public CoroutineContext getContext() {
        return EmptyCoroutineContext.INSTANCE;
    }

    @Override
    public void resumeWith(Object result) {
        Throwable failure = result instanceof kotlin.Result.Failure ? ((kotlin.Result.Failure) result).exception : null;
        frame.resumeWith(failure == null ? result : new ResultFailure(failure));
    }
}
