package unnamed;

/**
 * Stand-in for kotlinx.coroutines' CancellableContinuationImpl: a one-shot result slot. takeResult
 * gives a result that came first (or throws its failure), else COROUTINE_SUSPENDED, and a later
 * resumeWith then resumes the delegate.
 */
public final class PendingContinuation {
    private static final Object NONE = new Object();
    public final int resumeMode;
    public final Resumable delegate;
    private Object result = NONE;
    private boolean suspended;

    public PendingContinuation(int resumeMode, Resumable delegate) {
        this.resumeMode = resumeMode;
        this.delegate = delegate;
    }

    /** Nothing to attach to: these contexts hold no job that could cancel the wait. */
    public void initCancellability() {
    }

    public synchronized boolean isCompleted() {
        return result != NONE;
    }

    public synchronized Object takeResult() {
        if (result == NONE) {
            suspended = true;
            return CoroutineMarkers.COROUTINE_SUSPENDED;
        }
        ResultUtils.throwOnFailure(result);
        return result;
    }

    public void resumeWith(Object value) {
        boolean resumeDelegate;
        synchronized (this) {
            if (result != NONE) {
                throw new IllegalStateException("Already resumed");
            }
            result = value;
            resumeDelegate = suspended;
        }
        if (resumeDelegate) {
            delegate.resumeWith(value);
        }
    }
}
