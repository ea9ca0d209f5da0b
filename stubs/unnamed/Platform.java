package unnamed;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.flow.SharedFlowKt;

/** Stand-in for the outlined library calls that the pairing service makes under one name. */
public final class Platform {
    private Platform() {
    }

    /** MutableSharedFlow(extraBufferCapacity = capacity), the other arguments at their defaults. */
    public static EventBus newEventBus(int capacity, int defaultsMask) {
        return new EventBus(SharedFlowKt.MutableSharedFlow(0, capacity, BufferOverflow.SUSPEND));
    }

    /** PendingIntentCompat.getService: a service PendingIntent, mutable when asked (a RemoteInput fills it). */
    public static PendingIntent servicePendingIntent(Context context, int requestCode, Intent intent, boolean mutable) {
        int flags = PendingIntent.FLAG_UPDATE_CURRENT | (mutable ? PendingIntent.FLAG_MUTABLE : PendingIntent.FLAG_IMMUTABLE);
        return PendingIntent.getService(context, requestCode, intent, flags);
    }
}
