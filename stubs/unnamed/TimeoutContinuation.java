package unnamed;

/** Stand-in for the compiler-made frame of CoroutineDensityScope.awaitTimeout: resuming re-enters it, which finds the job in the frame. */
public final class TimeoutContinuation extends ContinuationBase {
    private static final SuspendBlock NOT_RUN_AGAIN = (scope, continuation) -> null;
    public final CoroutineDensityScope owner;
    public Object result;
    public int label;
    public CancellableJob job;

    public TimeoutContinuation(CoroutineDensityScope owner, Resumable completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return owner.awaitTimeout(0L, NOT_RUN_AGAIN, this);
    }
}
