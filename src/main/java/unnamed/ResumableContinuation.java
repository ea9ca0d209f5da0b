/*
 * A continuation frame for a call through AsyncInvoker. invokeSuspend stores the resumed result
 * and sets label's sign bit as a flag. It then calls invoker.invoke with this frame, which carries
 * that state back in.
 */
package unnamed;

public final class ResumableContinuation extends BaseContinuation {
    public final AsyncInvoker invoker;
    public Object result;
    public int label;

    public ResumableContinuation(final AsyncInvoker invoker, final CoroutineContinuation continuation) {
        super(continuation);
        this.invoker = invoker;
    }

    @Override
    public final Object invokeSuspend(final Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.invoker.invoke(null, this);
    }
}
