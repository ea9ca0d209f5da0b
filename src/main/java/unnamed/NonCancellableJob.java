/*
 * Implements a Job that is always active and never completes or gets cancelled, shared as the
 * single INSTANCE keyed by Job.Key. Completion handlers and children are accepted but not kept,
 * and each gets NonDisposableHandle.INSTANCE. Operations that would wait for completion throw
 * UnsupportedOperationException.
 */
package unnamed;

import java.util.concurrent.CancellationException;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function1;
import kotlin.sequences.Sequence;
import kotlin.sequences.SequencesKt;
import kotlinx.coroutines.ChildHandle;
import kotlinx.coroutines.ChildJob;
import kotlinx.coroutines.DisposableHandle;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.NonDisposableHandle;
import kotlinx.coroutines.selects.SelectClause0;

public final class NonCancellableJob extends AbstractJob implements Job {
    public static final NonCancellableJob INSTANCE = new NonCancellableJob(Job.Key);

    @Override
    public final Object join(Continuation continuation) {
        // Throws instead of suspending, since this job never completes.
        throw new UnsupportedOperationException("This job is always active");
    }

    @Override
    public final DisposableHandle invokeOnCompletion(boolean onCancelling, boolean invokeImmediately, Function1 handler) {
        // The handler is dropped and never invoked; the returned handle has nothing to dispose.
        return NonDisposableHandle.INSTANCE;
    }

    @Override
    public final boolean isActive() {
        return true;
    }

    /**
     * No-op: the job stays active and isCancelled stays false.
     */
    @Override
    public final void cancel(CancellationException cause) {
    }

    @Override
    public final ChildHandle attachChild(ChildJob child) {
        // The child is not recorded, so getChildren stays empty.
        return NonDisposableHandle.INSTANCE;
    }

    // The members below are the rest of kotlinx.coroutines.Job, answered as an always-active job
    // with no parent or children does.
    @Override
    public final Job getParent() {
        return null;
    }

    @Override
    public final boolean isCompleted() {
        return false;
    }

    public final void cancel() {
    }

    /**
     * Returns false because nothing gets cancelled.
     */
    public final boolean cancel(Throwable cause) {
        return false;
    }

    @Override
    public final Sequence<Job> getChildren() {
        return SequencesKt.emptySequence();
    }

    @Override
    public final SelectClause0 getOnJoin() {
        throw new UnsupportedOperationException("This job is always active");
    }

    @Override
    public final Job plus(Job other) {
        // Combining with another job yields that job unchanged.
        return other;
    }

    @Override
    public final boolean isCancelled() {
        return false;
    }

    @Override
    public final CancellationException getCancellationException() {
        // Throws because there is never a cancellation to report.
        throw new IllegalStateException("This job is always active");
    }

    @Override
    public final boolean start() {
        // false: the job counts as already started.
        return false;
    }

    @Override
    public final String toString() {
        return "NonCancellable";
    }

    @Override
    public final DisposableHandle invokeOnCompletion(Function1 handler) {
        return NonDisposableHandle.INSTANCE;
    }

    /**
     * The key is handed to AbstractJob; INSTANCE passes Job.Key.
     */
    public NonCancellableJob(CoroutineContext.Key key) {
        super(key);
    }
}
