package unnamed;

/**
 * Stand-in for Kotlin's ContinuationImpl, the frame of a suspended call: resuming runs invokeSuspend,
 * and unless that suspends again its outcome (or a ResultFailure of what it threw) goes to completion.
 */
public abstract class BaseContinuation implements CoroutineContinuation {
    public final CoroutineContinuation completion;

    protected BaseContinuation(CoroutineContinuation completion) {
        this.completion = completion;
    }

    public abstract Object invokeSuspend(Object result);

    @Override
    public void resumeWith(Object result) {
        Object outcome;
        try {
            outcome = invokeSuspend(result);
            if (outcome == CoroutineMarkers.COROUTINE_SUSPENDED) {
                return;
            }
        } catch (Throwable e) {
            outcome = new ResultFailure(e);
        }
        if (completion != null) {
            completion.resumeWith(outcome);
        }
    }
}
