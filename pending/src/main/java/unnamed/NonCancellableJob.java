package unnamed;

import java.util.concurrent.CancellationException;

/**
 * A job that is always active and never completes or cancels. Completion handlers are never run
 * and children are not tracked.
 */
public final class NonCancellableJob extends AbstractJob implements Job {
    public static final NonCancellableJob INSTANCE = new NonCancellableJob(PrivilegeHelper.KIND_4);

    @Override
    public final Object joinInternal(BaseContinuation continuation) {
        // Joining would wait forever, so it is rejected outright.
        throw new UnsupportedOperationException("This job is always active");
    }

    @Override
    public final DisposableHandle invokeOnCompletionNoOp(boolean onCancelling, boolean invokeImmediately, FunctionReference handler) {
        return NoOpHandle.INSTANCE;
    }

    @Override
    public final boolean isActive() {
        return true;
    }

    @Override
    public final void cancelInternal(CancellationException cause) {
    }

    @Override
    public final ChildHandle attachChild(ChildJob child) {
        return NoOpHandle.INSTANCE;
    }

    @Override
    public final boolean isCancelled() {
        return false;
    }

    @Override
    public final CancellationException getCancellationException() {
        throw new IllegalStateException("This job is always active");
    }

    @Override
    public final boolean start() {
        // Reports that nothing was started, because the job is active from the beginning.
        return false;
    }

    @Override
    public final String toString() {
        return "NonCancellable";
    }

    @Override
    public final DisposableHandle invokeOnCompletionLambda(Transformer2 handler) {
        return NoOpHandle.INSTANCE;
    }

    public NonCancellableJob(ContextKey key) {
        super(key);
    }
}
