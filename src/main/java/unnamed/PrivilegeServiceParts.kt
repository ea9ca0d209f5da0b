package unnamed

/*
 * The app's side of the privileged service that ParcelCallAdapter, BinderConnection,
 * SwitchSupplier and FailingTask name.
 */

import android.os.IBinder
import android.os.ParcelFileDescriptor
import kotlinx.coroutines.flow.MutableStateFlow

/** The privileged service's remote calls: one runs a request with its arguments and a descriptor for its output. */
interface RemoteService {
    suspend fun execute(command: String, uid: Int, arguments: List<*>, flags: Int, output: ParcelFileDescriptor?): Any?

    companion object {
        /** The privileged service's binder while it is connected. */
        @JvmField
        val binder = MutableStateFlow<IBinder?>(null)

        /** The connected service, if any. */
        @JvmStatic
        fun current() = connectedService
    }
}

internal var connectedService: RemoteService? = null

/** Gets the privileged service's binder once it is connected. */
fun interface BinderCallback {
    fun onServiceConnected(binder: IBinder)
}

/** The signal of a BinderConnection: the connection is handed on under it. */
class AsyncLock

/** The app's connection to the privileged manager; its death recipient is unlinked when the connection closes. */
class ManagerConnection {
    @JvmField var managerDeathRecipient: IBinder.DeathRecipient? = null
}

/** The handle of a privileged service session. */
class ServiceHandle

/** A privileged operation failed. */
class PrivilegeException @JvmOverloads constructor(message: String? = null, cause: Throwable? = null) : RuntimeException(message, cause)

/** A task that can be started. */
interface TaskRunner {
    fun start()

    /** Under the same name, a probe run in a launch mode: the task is started. */
    suspend fun run(mode: LaunchMode, request: ProbeRequest): Any? = start()
}

/** BinderConnection's body (lambda group; kind 6): hands the binder to the callback once. */
class TaskLambda(private val kind: Byte, private val completion: Any?, private val owner: BinderConnection) {
    fun invoke(): Any? {
        synchronized(owner.signal) {
            if (!owner.connected) {
                owner.connected = true
                owner.connection.onServiceConnected(owner.binder)
            }
        }
        return Unit
    }
}
