package unnamed

import android.content.Context
import androidx.room.RoomDatabase
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.execSQL
import java.util.concurrent.atomic.AtomicInteger
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.isActive
import kotlinx.coroutines.runBlocking

// Stand-ins for the library pieces that CoroutineTask's frames call with themselves as the
// continuation. They finish at once, so none of them suspends.

/** Stand-in for a coroutine scope of a session: kotlinx.coroutines.CoroutineScope. */
class SessionScope(override val coroutineContext: CoroutineContext = kotlin.coroutines.EmptyCoroutineContext) : CoroutineScope

/** Stand-in for a coroutine context as CoroutineTask keeps it. */
interface CoroutineContextRef

/** Stand-in for Compose's MutatorMutex priority. */
enum class InputBlockMode { Default, UserInput, PreventUserInput }

/** Stand-in for a state that a guarded block marks while it runs. */
class StateCell {
    var state: Any? = null
        private set
    var active = false
        private set

    fun updateState(value: Any?, active: Boolean) {
        state = value
        this.active = active
    }
}

/** Stand-in for Compose's guard that blocks user input while a block runs. */
class InputGuard {
    var mode: InputBlockMode? = null
        private set

    @Suppress("UNUSED_PARAMETER")
    fun setMode(mode: InputBlockMode, completion: Any?): Any? {
        this.mode = mode
        return UnitResult.INSTANCE
    }

    fun isModeSet() = mode != null

    fun reset() {
        mode = null
    }
}

/** Stand-in for the block that lifts an InputGuard. */
@Suppress("UNUSED_PARAMETER")
class ResetTask(private val guard: InputGuard, completion: Any?, kind: Int) {
    fun run() = guard.reset()
}

/** Stand-in for running a block with a state marked. */
object StateRunner {
    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun runWith(cell: StateCell, task: ResetTask, completion: Any?): Any? {
        task.run()
        cell.updateState(null, false)
        return UnitResult.INSTANCE
    }
}

/** Stand-in for kotlinx.coroutines' isActive and androidx.room.util.StringUtil.appendPlaceholders. */
object CommonUtils {
    @JvmStatic
    fun isActive(scope: TaskScope?) = scope?.isActive == true

    @JvmStatic
    fun appendPlaceholders(builder: StringBuilder, count: Int) = androidx.room.util.appendPlaceholders(builder, count)
}

/** Stand-in for kotlin.time.DurationUnit. */
enum class DurationUnitKind { MILLISECONDS, SECONDS }

/** Stand-in for kotlin.jvm.internal.Intrinsics.areEqual. */
object Equality {
    @JvmStatic
    fun areEqual(first: Any?, second: Any?) = first == second
}

/** Stand-in for a flow that CoroutineTask collects. */
class FlowSource(private val flow: Flow<Any?>) {
    @Suppress("UNUSED_PARAMETER")
    fun collect(collector: FlowCollector<Any?>, completion: Any?): Any? = runBlocking {
        flow.collect(collector)
        UnitResult.INSTANCE
    }
}

/** Stand-in for Compose's ProduceStateScope: where collected values go. */
class ChannelSink {
    var value: Any? = null
}

/** Stand-in for collectAsState's collector: each value goes to the sink. */
@Suppress("UNUSED_PARAMETER")
class SinkCollector(private val sink: ChannelSink, kind: Int) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        sink.value = value
    }
}

/** Stand-in for collectAsState's collection in another context. */
@Suppress("UNUSED_PARAMETER")
class CollectTask(val flow: FlowSource, val sink: ChannelSink, completion: Any?, kind: Int)

/** Stand-in for kotlinx.coroutines' withContext as CoroutineTask calls it. */
object ContextSwitch {
    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun withContext(context: Any?, task: Any?, completion: Any?): Any? = when (task) {
        is CollectTask -> task.flow.collect(SinkCollector(task.sink, 0), null)
        is LoadTask -> task.load()
        else -> UnitResult.INSTANCE
    }
}

/** Stand-in for Room's PassthroughConnection: nested transactions on one connection. */
class TransactionState(val connection: SQLiteConnection) {
    val depth = AtomicInteger()
    var current: Any? = null
}

/** Stand-in for androidx.sqlite's execSQL and kotlinx.coroutines.flow's first. */
object OpUtils {
    @JvmStatic
    fun execSql(connection: SQLiteConnection, sql: String) = connection.execSQL(sql)

    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun first(flow: Flow<Any?>, completion: Any?): Any? = runBlocking { flow.first() }
}

/** Stand-in for kotlin's addSuppressed and Room's performSuspending, as CoroutineTask calls them. */
object DbUtils {
    @JvmStatic
    fun addSuppressed(failure: Throwable, other: Throwable) = failure.addSuppressed(other)

    /** Room's performSuspending for a frame, through FrameBridge. */
    @JvmStatic
    fun <R> runQuery(frame: Any?, task: (SQLiteConnection) -> R, db: RoomDatabase, isReadOnly: Boolean, inTransaction: Boolean): Any? =
        FrameBridge.query(frame, db, isReadOnly, inTransaction, task)
}

/** Stand-in for kotlinx.coroutines.Deferred as CoroutineTask awaits it. */
interface Awaitable {
    fun await(completion: Any?): Any?
}

/** Stand-in for a Deferred that already holds its value. */
class DeferredImpl(private val value: Any?) : Awaitable {
    override fun await(completion: Any?) = value
}

/** Stand-in for kotlinx.coroutines' awaitAll: the values of the deferreds in order. */
object AwaitUtils {
    @JvmStatic
    fun awaitAll(list: List<*>, completion: Any?): Any? = list.map { (it as Awaitable).await(completion) }
}

/** Stand-in for kotlin.Pair as CoroutineTask names it. */
data class ResultPair(val first: Any?, val second: Any?)

/** Stand-in for what gets a loaded text with its context. */
fun interface ContextHandler {
    fun handle(context: Context, text: String, completion: Any?): Any?
}

/** Stand-in for reading a source's text (kind 3). */
@Suppress("UNUSED_PARAMETER")
class LoadTask(kind: Int, completion: Any?, private val source: Source) {
    fun load(): Any? = source.toString()
}

/** Stand-in for kotlinx.coroutines' dispatchers as CoroutineTask names them. */
object DispatcherSet {
    @JvmField
    val BACKGROUND: CoroutineContext = kotlinx.coroutines.Dispatchers.IO
}

/** Stand-in for a flow of a store's state mapped by kind (5 passes it on); CoroutineTask calls it MappedStream. */
@Suppress("UNUSED_PARAMETER")
class StateStream(private val stream: Flow<Any?>, kind: Int) : Flow<Any?> by stream

/** Stand-in for kotlinx.coroutines.sync.Mutex as CoroutineTask locks it. */
class Lock {
    private val lock = java.util.concurrent.locks.ReentrantLock()

    @Suppress("UNUSED_PARAMETER")
    fun lock(completion: Any?): Any? {
        lock.lock()
        return UnitResult.INSTANCE
    }

    @Suppress("UNUSED_PARAMETER")
    fun unlock(owner: Any?) = lock.unlock()
}

/** Stand-in for a loader that runs once under a lock. */
class OnceInitializer(val loader: Loader) {
    val mutex = Lock()
    var done = false

    fun interface Loader {
        fun load(completion: Any?): Any?
    }
}
