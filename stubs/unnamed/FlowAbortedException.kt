package unnamed

import kotlinx.coroutines.CancellationException

/** Stand-in for kotlinx.coroutines' AbortFlowException: thrown by the collector (owner) that ends a flow's collection early. */
class FlowAbortedException(val owner: Any) : CancellationException("Flow was aborted, no more elements needed")
