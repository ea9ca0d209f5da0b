package unnamed;

public final class ResumerContinuation extends ContinuationBase {
    public Object result;
    public int label;
    public final Resumer dispatcher;

    public ResumerContinuation(Resumer dispatcher, Resumable completion) {
        super(completion);
        this.dispatcher = dispatcher;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The sign bit of label marks this frame as resumed. The dispatcher's return value is
        // the result, or COROUTINE_SUSPENDED when it suspended again.
        this.label |= Integer.MIN_VALUE;
        return this.dispatcher.resumeFrom(null, this);
    }
}
