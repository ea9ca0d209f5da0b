package unnamed

import kotlinx.coroutines.ExperimentalForInheritanceCoroutinesApi
import kotlinx.coroutines.flow.MutableStateFlow

/** Stand-in for kotlinx.coroutines' MutableStateFlow as the code names it, over a real one. */
@OptIn(ExperimentalForInheritanceCoroutinesApi::class)
class ObservableValue(initial: Any?) : MutableStateFlow<Any?> by MutableStateFlow(initial)
