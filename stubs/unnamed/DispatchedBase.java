package unnamed;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CompletedExceptionally;
import kotlinx.coroutines.CoroutineExceptionHandlerKt;

/**
 * Stands in for kotlinx-coroutines' kotlinx.coroutines.DispatchedTask (whose run() works only with
 * the library's own DispatchedContinuation): a task that a dispatcher runs to resume the wrapped
 * continuation of a DispatchedContinuation with the state that it stored.
 */
public abstract class DispatchedBase implements Runnable {
    public int resumeMode;

    public DispatchedBase(int resumeMode) {
        this.resumeMode = resumeMode;
    }

    public abstract Continuation<Object> getDelegate();

    public abstract Object takeState();

    @Override
    public final void run() {
        DispatchedContinuation delegate = (DispatchedContinuation) getDelegate();
        Object state = takeState();
        Object result = state instanceof CompletedExceptionally
                ? CollectionsUtil.failureOf(((CompletedExceptionally) state).cause) : state;
        try {
            Object previous = ModuleBase.updateContext(delegate.getContext(), delegate.countOrElement);
            try {
                delegate.continuation.resumeWith(result);
            } finally {
                ModuleBase.restoreContext(delegate.getContext(), previous);
            }
        } catch (Throwable error) {
            handleFatalException(error);
        }
    }

    /** Hands an error of the resume machinery to the context's exception handler. */
    public final void handleFatalException(Throwable error) {
        CoroutineExceptionHandlerKt.handleCoroutineException(getDelegate().getContext(),
                new Error("Fatal exception in coroutines machinery for " + this, error));
    }
}
