package unnamed

import androidx.sqlite.SQLiteConnection
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow
import kotlin.jvm.internal.Ref
import li.gkd.app.App

// What BackgroundTask's kinds act on. Kind 4 (saving the recorded actions) is the
// event service's; nothing in this slice creates the other kinds, so their parts hold only what
// the kinds call.

/** Kind 4's block: inserts the pending actions through EntityBinder's action_log adapter. */
class InsertEventsBlock(private val dao: Any?, private val items: List<*>, completion: Any?, private val kind: Int) : (SQLiteConnection) -> Any? {
    override fun invoke(connection: SQLiteConnection): Any? = EntityBinder(kind.toByte()).insert(connection, items)
}

/** The app-wide state that its screens watch. */
class AppState private constructor() {
    val state = MutableStateFlow<Any?>(null)

    companion object {
        private val instance = AppState()

        fun get() = instance
    }
}

/** The mapping applied to the shared app state (kind 1 keeps each value). */
class ValueMapper(private val kind: Int) : (Any?) -> Any? {
    override fun invoke(value: Any?): Any? = value
}

/** Watches the app state (kind 0). */
fun interface StateWatcher {
    fun onState(value: Any?)
}

/** Hands each state to its watcher. */
class WatcherCollector(private val watcher: StateWatcher) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) = watcher.onState(value)
}

/** Receives the app state (kind 9). */
fun interface StateReceiver {
    fun receive(value: Any?)
}

/** Hands each state to its receiver. */
class ReceiverCollector(private val receiver: StateReceiver, private val kind: Int) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) = receiver.receive(value)
}

/** A queued task (kind 1). */
fun interface TaskRequest {
    suspend fun run()
}

/** A queued action (kind 2). */
fun interface ActionRequest {
    suspend fun run()
}

/** The app-wide action under [tag]: reads the installed packages, afresh with kind 1, else only once. */
@Suppress("UNUSED_PARAMETER")
fun ActionRequest(tag: String, completion: Any?, kind: Int) = ActionRequest {
    if (kind == 1 || StateFactory.cacheOrNull() == null) StateFactory.load(li.gkd.app.App.instance)
}

/** A report to hand on (kind 12). */
class ReportItem(val text: String)

/** Hands a report on; every hundredth is a milestone. */
object Reporter {
    val submitted = ArrayList<Pair<ReportItem, Boolean>>()

    fun submit(report: ReportItem, milestone: Boolean) {
        submitted += report to milestone
    }
}

/** A matching session of rules: the events that it sends. */
class RuleSession(val events: SessionEvents)

/** The channel of a session's events. */
class SessionEvents(val channel: Channel<Any?>)

/** Counts a session's events: the actions done, the actions that failed, and the rest. */
class CounterCollector(
    private val done: Ref.IntRef,
    private val failed: Ref.IntRef,
    private val other: Ref.IntRef,
    private val session: RuleSession,
    private val kind: Int,
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        val counter = if (value !is ActionResult) other else if (value.result) done else failed
        counter.element++
    }
}

/** Something to launch (kind 5). */
fun interface LaunchTarget {
    suspend fun launch()
}

/** Launches a target. */
object Launcher {
    suspend fun launch(target: LaunchTarget, options: Any?) = target.launch()
}

/** A setting that can be watched. */
class SettingKey(val name: String) {
    val state = MutableStateFlow<Any?>(null)
}

/** The watchable settings. */
object SettingsStore {
    fun stateOf(key: SettingKey): Flow<Any?> = key.state
}

/** Kind 6's wait: for a setting that is set. */
class SuspendCondition(arity: Int, completion: Any?, private val kind: Int) : (Any?) -> Boolean {
    override fun invoke(value: Any?): Boolean = value != null
}

/** Holds an animation (kind 7). */
class AnimatedHolder(val animator: Any)

/** A loader and its source (kind 8). */
class Loader(val source: suspend () -> Any?)

/** Kind 8's body: runs the loader's source in its own scope. */
class ScopedBlock(private val kind: Int, completion: Any?, private val source: suspend () -> Any?) : suspend (CoroutineScope) -> Any? {
    override suspend fun invoke(scope: CoroutineScope): Any? = source()
}

/** Work to do on the IO dispatcher (kind 10). */
fun interface WorkItem {
    fun work()
}

/** The work as kind 10 runs it. */
class WorkAction(private val item: WorkItem, private val kind: Int) {
    fun run() = item.work()
}

/** Kind 10's body: runs the work on the context it is given. */
class ContextBlock(private val kind: Int, completion: Any?, private val action: WorkAction) : suspend (CoroutineScope) -> Any? {
    override suspend fun invoke(scope: CoroutineScope): Any? = action.run()
}

/** A pending value to wait for (kind 11). */
class PendingHolder(val pending: Deferred<Any?>)

/** Something watched through a channel, and the last value it sent. */
class ObserverHost(val source: SessionEvents) {
    var last: Any? = null
}

/** Keeps the last value a host's channel sent. */
class HostCollector(private val box: Ref.ObjectRef<Any?>, private val host: ObserverHost, private val kind: Int) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        box.element = value
        host.last = value
    }
}

/** Kind 15: the error goes on to the caller. */
object ErrorHandling {
    fun handle(error: Throwable): Nothing = throw error
}

/** A sync (kind 16). */
fun interface SyncTask {
    suspend fun sync()
}

/** A clean-up, for the other kinds. */
fun interface Cleanup {
    fun execute()
}
