package unnamed

import androidx.room.RoomDatabase
import androidx.sqlite.SQLiteConnection
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.first
import li.gkd.app.service.EventService
import li.gkd.db.KEEP_ROWS

// What the service tasks (ServiceTaskCoroutine) wait on and hand their values to.

/** The accessibility service while it is connected. */
object ServiceFlows {
    val flow = MutableStateFlow<EventService?>(null)
}

/** Waits for the accessibility service. */
class ServiceHub {
    suspend fun awaitReady() {
        ServiceFlows.flow.first { it != null }
    }

    companion object {
        val instance = ServiceHub()
    }
}

/** The values that the service tasks hand on: each collector keeps the last one it got. */
object DispatchHub {
    val last = HashMap<String, Any?>()

    private fun keep(name: String) = FlowCollector<Any?> { last[name] = it }

    val debounceAction = keep("debounce")
    val timeoutCollector = keep("timeout")
    val stateAction = keep("state")
    val syncCollector = keep("sync")
}

/** The states that runTask4 and runTask5 follow. */
object FlowStates {
    val stateFlow = MutableStateFlow<Any?>(null)
    val adaptedFlow = MutableStateFlow<Any?>(null)
}

/** The state that runTask10 follows. */
object SuspendHub {
    val stateFlow = MutableStateFlow<Any?>(null)
}

/** The value that runTask3 starts from. */
object StartHub {
    val lazyValue = lazy { Any() }
}

/** runTask3's body on the IO dispatcher: gives the started value on. */
class StateWorker(private val value: Any?, completion: Any?) : suspend (CoroutineScope) -> Any? {
    override suspend fun invoke(scope: CoroutineScope): Any? = value
}

/** What runTask11 starts and then follows. */
object BitmapUtils {
    val holder = BitmapHolder()

    fun init() {
        holder.flow.tryEmit(Unit)
    }

    /** Under the same name: the privileged service's binder is alive. */
    fun isAvailable() = RemoteService.binder.value?.isBinderAlive == true
}

/** The flow that runTask11 follows. */
class BitmapHolder {
    val flow = MutableSharedFlow<Any?>(replay = 1)
}

/**
 * The service tasks' database and flow steps. Kind 0 counts the recorded actions; kind 3 waits
 * for a true value.
 */
class Worker(arity: Int, completion: Any?, private val kind: Int) : (Any?) -> Any? {
    override fun invoke(value: Any?): Any? = when (kind) {
        0 -> (value as SQLiteConnection).prepare("SELECT COUNT(*) FROM action_log").use { if (it.step()) it.getLong(0).toInt() else null }
        else -> value == true
    }
}

/** runTask7's write: the action log keeps its newest KEEP_ROWS rows; it gives no count. */
class UpdateWorker(arity: Int, completion: Any?, private val kind: Int) : (Any?) -> Any? {
    override fun invoke(value: Any?): Any? =
        (value as SQLiteConnection).prepare("DELETE FROM action_log WHERE id NOT IN (SELECT id FROM action_log ORDER BY id DESC LIMIT ?)").use {
            it.bindLong(1, KEEP_ROWS.toLong())
            it.step()
            null
        }
}

/** Under this name the service tasks run a block on the database (Room's performSuspending). */
@Suppress("UnusedReceiverParameter")
suspend fun StateFactory.perform(block: (Any?) -> Any?, db: RoomDatabase, readOnly: Boolean, inTransaction: Boolean): Int? =
    Transactions.perform(block, db, readOnly, inTransaction) as Int?
