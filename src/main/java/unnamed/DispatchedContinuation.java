/*
 * Wraps a coroutine continuation with a dispatcher so that resuming either goes through the
 * dispatcher or runs inline on the current thread's task loop. resumeWith turns a failed result
 * into a FailedState; if the dispatcher needs dispatching for the context, it stores that state
 * and hands itself to the dispatcher, and a later takeState hands the state over once. Otherwise
 * it resumes directly inside a use-count bracket on the loop, swapping the context element in and
 * out around the call and draining queued work afterwards.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.jvm.internal.CoroutineStackFrame;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.DebugStringsKt;

public final class DispatchedContinuation extends DispatchedBase implements CallerFrame, Continuation<Object> {
    /**
     * Field offset is looked up once at class load so the volatile field below can be accessed
     * through Unsafe.
     */
    public static final long REUSABLE_OFFSET;
    private volatile Object _reusableCancellableContinuation$volatile;
    public final CoroutineDispatcher dispatcher;
    public final Continuation<Object> continuation;
    public Object state;
    /**
     * Computed from the context once at construction and passed to updateContext on every inline
     * resume.
     */
    public final Object countOrElement;

    static {
        try {
            REUSABLE_OFFSET = UnsafeAccess.UNSAFE.objectFieldOffset(DispatchedContinuation.class.getDeclaredField("_reusableCancellableContinuation$volatile"));
        } catch (Throwable thrown) {
            // Any reflection failure is rethrown unchecked, which makes class initialization fail.
            throw sneakyThrow(thrown);
        }
    }

    public DispatchedContinuation(CoroutineDispatcher dispatcher, Continuation<Object> continuation) {
        super(-1);
        this.dispatcher = dispatcher;
        this.continuation = continuation;
        this.state = Internal.UNDEFINED;
        this.countOrElement = ModuleBase.countElements(continuation.getContext());
    }

    @Override
    public final CoroutineContext getContext() {
        return this.continuation.getContext();
    }

    @Override
    public final Continuation<Object> getDelegate() {
        return this;
    }

    /**
     * Resetting to UNDEFINED means a stored state is handed out only once; a second call returns
     * UNDEFINED.
     */
    @Override
    public final Object takeState() {
        Object result = this.state;
        this.state = Internal.UNDEFINED;
        return result;
    }

    @Override
    public final CoroutineStackFrame getCallerFrame() {
        // Only a continuation that is itself a stack frame links into the caller chain; any other
        // yields null.
        return this.continuation instanceof CoroutineStackFrame ? (CoroutineStackFrame) this.continuation : null;
    }

    @Override
    public final StackTraceElement getStackTraceElement() {
        return null;
    }

    @Override
    public final void resumeWith(Object result) {
        // A Result.Failure is unwrapped to its exception; any other value, including null, is the
        // success value.
        Throwable failure = result instanceof kotlin.Result.Failure ? ((kotlin.Result.Failure) result).exception : null;
        Object newState;
        if (failure == null) {
            newState = result;
        } else {
            newState = new FailedState(failure, false);
        }

        Continuation<Object> continuation = this.continuation;
        CoroutineContext context = continuation.getContext();
        CoroutineDispatcher dispatcher = this.dispatcher;
        // Dispatched path: state and resumeMode are set before dispatchOn so the dispatched run
        // finds them.
        if (Internal.needsDispatch(dispatcher, context)) {
            this.state = newState;
            this.resumeMode = 0;
            Internal.dispatchOn(dispatcher, continuation.getContext(), this);
            return;
        }
        TaskLoop loop = LoopHolder.current();
        // A use count of at least 2^32 (4294967296) makes this continuation store its state and go
        // onto the loop's queue instead of resuming nested on the current stack.
        if (loop.useCount >= 4294967296L) {
            this.state = newState;
            this.resumeMode = 0;
            loop.queue(this);
            return;
        }
        // The loop's count is raised here and lowered on every exit path below, including when the
        // fatal handler itself throws.
        loop.incrementUseCount(true);
        try {
            CoroutineContext currentContext = continuation.getContext();
            Object previous = ModuleBase.updateContext(currentContext, this.countOrElement);
            try {
                continuation.resumeWith(result);
            } finally {
                // Runs in finally so the previous context element is restored even when the
                // resumed code throws.
                ModuleBase.restoreContext(currentContext, previous);
            }
            // drain the events queued while resuming without dispatch
            while (loop.processNext()) {
            }
        } catch (Throwable error) {
            try {
                // Failures from the resume or from draining go to handleFatalException; if that
                // throws too, the count is lowered before rethrowing.
                this.handleFatalException(error);
            } catch (Throwable fatal) {
                loop.decrementUseCount(true);
                throw fatal;
            }
        }
        loop.decrementUseCount(true);
    }

    @Override
    public final String toString() {
        return "DispatchedContinuation[" + this.dispatcher + ", " + DebugStringsKt.toDebugString(this.continuation) + "]";
    }

    /**
     * The unchecked generic cast lets a checked Throwable escape without being declared.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
