package unnamed

/*
 * What ServiceWatchdogCoroutine names: the native starter of
 * the privileged server and its errors, a connection retry, and the watched share state with the
 * message it shows.
 */

import android.widget.Toast
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import li.gkd.app.App

/** Whether retrying is still wanted. */
interface RetryState {
    val active: StateFlow<Boolean>
}

/** What is retried, with the attempts left. */
interface RetryTarget {
    suspend fun retry(attempts: Int)
}

/** The native starter's process: what it printed. */
interface ProcessState {
    suspend fun output(): String
}

/** The started privileged server, awaited once the starter exited well. */
interface StarterRunner {
    suspend fun await(): Any?
}

/** The native starter could not stop the privileged server that was already running. */
class ProcessStopException(message: String?, cause: Throwable?) : WrappedException(message, cause)

/** The watched share state: a FlagHolder that is set while sharing goes on. */
object MonitorFlags {
    val state = MutableStateFlow<Any?>(FlagHolder())
}

/** The message (a ConfigValue) shown when sharing stopped. */
object CurrentMessage {
    val current = MutableStateFlow<Any?>(null)
}

/** One of the app's string resources. */
class ConfigValue(@JvmField val resId: Int) {
    /**
     * The generated accessors' form: "string:<name>" names the string in the app's strings; the
     * position in the generated resource file that they also give is not read.
     */
    constructor(key: String, position: Any?) :
        this(App.instance.resources.getIdentifier(key.substringAfter(':'), "string", App.instance.packageName))
}

/** The app's scope. */
object AppScope {
    fun get(): CoroutineScope = App.instance.scope
}

/** Shows [message] as a toast (long when [long]); [source] tags where it came from. */
class MessageTask(val message: String, val long: Boolean, val source: String, val completion: Any?) {
    suspend fun invoke(scope: CoroutineScope) {
        Toast.makeText(App.instance, message, if (long) Toast.LENGTH_LONG else Toast.LENGTH_SHORT).show()
    }
}
