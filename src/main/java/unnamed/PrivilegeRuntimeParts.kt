package unnamed

/*
 * The pieces of the privileged runtime's start that LaunchHandshake and PrivilegeHelper name.
 */

import android.content.Context
import android.content.Intent
import android.os.Process
import android.os.SystemClock

/** The runtime failed for a reason given in [message]. */
open class WrappedException(message: String?, cause: Throwable?) : RuntimeException(message, cause)

/** The privileged runtime was asked for before PrivilegeHandshakeProvider set its context. */
class RuntimeNotReadyException(message: String?, cause: Throwable?) : IllegalStateException(message, cause)

/** An id with its kind: a launch correlation id (kind 3), or a named module capability. */
class Correlation(@JvmField val id: String, @JvmField val kind: Byte)

/** The launch handshake's shared state; LaunchHandshake reads and writes it under [lock]. */
class HandshakeState {
    @JvmField val lock = Any()
    @JvmField var activeHandshakeId: Long? = null
    @JvmField var lastHandshakeId = 0L
    @JvmField var inFlight = 0
    @JvmField var pendingNotify = false
    @JvmField var closed = false
    @JvmField var version = 0L
    @JvmField var notBefore = 0L
    @JvmField var correlationId: String? = null
}

/** The handshake's clock: milliseconds since boot. */
object HandshakeConfig : () -> Long {
    override fun invoke(): Long = SystemClock.elapsedRealtime()
}

/** A started client launch: its handshake [id] and the call that ends the start. */
class HandshakeToken(@JvmField val id: Long, @JvmField val finish: (Long) -> Any?)

/** A request to start the client, made against the handshake state's [stateVersion]. */
class ClientStartRequest(@JvmField val stateVersion: Long)

/** The handshake is skipped inside the privileged process itself (shell or root uid), which starts no client. */
object HandshakeGuard {
    @JvmStatic
    fun isBypassed(): Boolean = Process.myUid() == 2000 || Process.myUid() == 0
}

/** Tells the app that the privileged runtime is ready, by a broadcast within the app. */
object ContextRegistry {
    const val ACTION_READY = "priv.kit.action.PRIVILEGE_RUNTIME_READY"

    fun notifyIfReady(context: Context) {
        context.sendBroadcast(Intent(ACTION_READY).setPackage(context.packageName))
    }
}

/** Function references that LaunchHandshake hands out (lambda group): kind 9 is finishClientStart. */
class FunctionReference(
    arity: Int, receiver: Any?, owner: Class<*>, name: String, signature: String, flags: Int, private val kind: Byte,
) : kotlin.jvm.internal.FunctionReferenceImpl(arity, receiver, owner, name, signature, flags), (Long) -> Any? {
    override fun invoke(p1: Long): Any? = when (kind) {
        else -> (boundReceiver as LaunchHandshake).finishClientStart(p1)
    }
}
