/*
 * Keeps a suspended call's locals (values, caller) and its label between resumptions. On resume,
 * it stores the result, sets the top bit of label while keeping the lower bits, and re-enters
 * owner.resume with this frame.
 */
package unnamed;

import java.util.List;
import kotlinx.coroutines.sync.Mutex;

public final class SuspendCallContinuation extends BaseContinuation {
    public final SuspendCallOwner owner;
    public Object result;
    public int label;
    public List values;
    public Mutex caller;

    public SuspendCallContinuation(SuspendCallOwner taskDispatcher, BaseContinuation completion) {
        super(completion);
        this.owner = taskDispatcher;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.owner.resume(null, this);
    }
}
