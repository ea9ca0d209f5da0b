package unnamed;

/** Stand-in for Kotlin's ContinuationImpl, the frame of a suspended call, as a Resumable: a BaseContinuation in a context. */
public abstract class ContinuationBase extends BaseContinuation implements Resumable {
    protected ContinuationBase(Resumable completion) {
        super(completion);
    }

    @Override
    public SuspendStateBase context() {
        return ((Resumable) completion).context();
    }
}
