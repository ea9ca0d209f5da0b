package unnamed

/*
 * The privileged helper's server-side types that ServerTaskLambda's app kinds (4 to 6) name.
 */

import android.os.IBinder
import android.os.SystemClock

/**
 * The server's runtime config: the owner app's provider authority prefix and user, how long to
 * wait after the owner died, and whether to reconnect to the owner actively then.
 */
data class RuntimeConfig(
    @JvmField val authorityPrefix: String,
    @JvmField val owner: Int,
    @JvmField val followDeathDelayMillis: Long,
    @JvmField val activeReconnectOnOwnerDeath: Boolean,
) {
    companion object {
        /** Kotlin's copy with the two owner-death settings given; the other fields (mask bits) are kept. */
        @JvmStatic
        fun copy(current: RuntimeConfig, followDeathDelayMillis: Long, activeReconnectOnOwnerDeath: Boolean, mask: Int) =
            current.copy(followDeathDelayMillis = followDeathDelayMillis, activeReconnectOnOwnerDeath = activeReconnectOnOwnerDeath)
    }
}

/** Owner-death settings that came before the runtime config, kept to be applied to it. */
data class RuntimeConfigUpdate(val followDeathDelayMillis: Long, val activeReconnectOnOwnerDeath: Boolean)

/** When active reconnect to the owner was switched on (elapsed realtime). */
class ReconnectState {
    @JvmField var activeReconnectEnabledAt = 0L
}

/** Watches the owner app; holds the restart that the owner announced. */
class OwnerMonitor {
    @JvmField var pendingRestart: OwnerRestart? = null
}

/** The owner [ownerPid] restarts: the server waits for it until [deadline], then passively for [passiveReconnectTimeoutMillis]. */
data class OwnerRestart(val binder: IBinder?, val ownerPid: Int, val deadline: Long, val passiveReconnectTimeoutMillis: Long)

/** The server's clock, read as the elapsed realtime. */
object ServerTime {
    @JvmField val clock = Clock()

    class Clock {
        fun elapsedRealtime(): Any = SystemClock.elapsedRealtime()
    }
}

/** The receiver of the helper's handshake call (ServerTaskLambda kind 6). */
class HandshakeClient
