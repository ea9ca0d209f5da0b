package unnamed

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel
import java.util.concurrent.CancellationException

/** Stand-in for kotlinx.coroutines' CoroutineScope(context) and CoroutineScope.cancel(cause), as the code names them. */
object ScopeUtils {
    @JvmStatic
    fun create(context: CoroutineContext): TaskScope {
        val scope = CoroutineScope(context)
        // A new TaskScope with that scope's context, not the scope.
        return object : TaskScope {
            override val coroutineContext = scope.coroutineContext
        }
    }

    @JvmStatic
    fun cancel(scope: CoroutineScope, cause: CancellationException?) = scope.cancel(cause)
}
