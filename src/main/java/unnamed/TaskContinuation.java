/*
 * Resumption frame for TaskSuspendAdapter.invoke. It stores the resumed result, sets the top bit
 * of labelBits and re-enters invoke with a null first argument and itself.
 */
package unnamed;

public final class TaskContinuation extends BaseContinuation {
    public Object result;
    public int labelBits;
    public final TaskSuspendAdapter owner;

    public TaskContinuation(TaskSuspendAdapter task, CoroutineContinuation completion) {
        super(completion);
        this.owner = task;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.labelBits |= Integer.MIN_VALUE;
        return owner.invoke(null, this);
    }
}
