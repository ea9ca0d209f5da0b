/*
 * Continuation for suspending calls into cl3.a. On each resume it stores the incoming value and
 * re-enters a on the owner, passing itself as the state holder.
 */
package unnamed;

public final class ResumableContinuation2 extends BaseContinuation {
    public final cl3 suspendBlock;
    public Object savedResult;
    public Object resumeValue;
    public int label;

    public ResumableContinuation2(cl3 owner, CoroutineContinuation completion) {
        super(completion);
        this.suspendBlock = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.resumeValue = obj;
        // marks the call as a resumption
        this.label |= Integer.MIN_VALUE;
        return this.suspendBlock.a(null, this);
    }
}
