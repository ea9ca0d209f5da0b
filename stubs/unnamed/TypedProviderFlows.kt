package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow

// Stand-ins for kotlinx.coroutines' stateIn and SharingStarted as TypedProvider's kinds 0 and 16
// name them; nothing reaches those kinds.

/** SharingStarted. */
enum class StartPolicy { DEFAULT }

/** stateIn, plain: the state before the upstream's first value. */
object FlowSupport {
    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun collectFlow(upstream: BatchTask, scope: CoroutineScope, start: StartPolicy, initial: Any?): Any? = MutableStateFlow(initial)
}
