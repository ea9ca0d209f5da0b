/*
 * Holds a suspending call to PrivilegeRuntime.start, keeping its receiver, flow and started flag
 * across suspensions. invokeSuspend records the result, sets label's sign bit, and re-enters start
 * with this frame.
 */
package unnamed;

public final class SuspendingLambdaFrame extends BaseContinuation {
    public CoroutineDensityScope receiver;
    public ScopeState flow;
    public boolean started;
    public Object result;
    public int label;

    public SuspendingLambdaFrame(final CoroutineContinuation continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(final Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return PrivilegeRuntime.start(null, false, null, this);
    }
}
