package unnamed;

public final class FrameOwnerContinuation extends BaseContinuation {
    public final FrameOwner suspendBlock;
    public Object savedResult;
    public Object resumeValue;
    public int label;

    public FrameOwnerContinuation(FrameOwner owner, CoroutineContinuation completion) {
        super(completion);
        this.suspendBlock = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Each resumption stores the value and re-enters suspendBlock.reenter with null and this
        // continuation.
        this.resumeValue = obj;
        // marks the call as a resumption
        this.label |= Integer.MIN_VALUE;
        return this.suspendBlock.reenter(null, this);
    }
}
