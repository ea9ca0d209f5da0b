package unnamed;

/**
 * Stand-in for Kotlin's ContinuationImpl, the frame of a suspended call: resuming runs invokeSuspend,
 * and unless that suspends again its outcome (or a ResultFailure of what it threw) goes to completion.
 */
public abstract class ContinuationBase implements Resumable {
    public final Resumable completion;

    protected ContinuationBase(Resumable completion) {
        this.completion = completion;
    }

    public abstract Object invokeSuspend(Object result);

    @Override
    public SuspendStateBase context() {
        return completion.context();
    }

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
        completion.resumeWith(outcome);
    }
}
