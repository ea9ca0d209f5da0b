/*
 * Continuation that records the resumed result, sets the sign bit of label, and re-enters the
 * owner's invokeWith with itself so the owner can pick up where it suspended.
 */
package unnamed;

public final class DelegatingContinuation extends ContinuationBase {
    public Object result;
    public int label;
    public final ContinuationOwner owner;

    public DelegatingContinuation(ContinuationOwner owner, Resumable delegate) {
        super(delegate);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.owner.invokeWith(null, this);
    }
}
