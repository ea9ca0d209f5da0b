/*
 * Pairs a bound IBinder with its callback and an AsyncLock. await runs a TaskLambda (tag 6)
 * holding this connection under NonCancellableJob, so cancelling the caller does not stop that
 * work. await returns the suspend marker if the work suspended, else UnitResult.INSTANCE.
 */
package unnamed;

import android.os.IBinder;

public final class BinderConnection {
    public final AsyncLock signal;
    public final IBinder binder;
    public boolean connected;
    public final BinderCallback connection;

    public BinderConnection(IBinder binder, BinderCallback onServiceConnected) {
        this.binder = binder;
        this.connection = onServiceConnected;
        signal = new AsyncLock();
    }

    public final Object await(BaseContinuation cont) {
        var a4 = CoroutineHelpers.runWithContext(NonCancellableJob.INSTANCE,
                new TaskLambda((byte)6, null, this),
                cont);
        return a4 == SuspendMarker.COROUTINE_SUSPENDED
                ? a4 : UnitResult.INSTANCE;
    }
}
