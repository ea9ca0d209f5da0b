/*
 * Holds a transformer handle and a coroutine continuation; reset clears both, and onError resumes
 * a waiting continuation with the error wrapped as a failure, doing nothing when none is set.
 */
package unnamed;

import kotlinx.coroutines.CancellableContinuation;

public final class ResettableConsumer extends AbstractConsumer {
    public ValueTransformer handle;
    public CancellableContinuation continuation;

    @Override
    public final void reset() {
        this.handle = null;
        this.continuation = null;
    }

    @Override
    public final void onError(Throwable error) {
        CancellableContinuation cont = this.continuation;
        if (cont != null) {
            cont.resumeWith(CollectionsUtil.failureOf(error));
        }
    }
}
