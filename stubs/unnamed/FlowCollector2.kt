package unnamed

import kotlinx.coroutines.flow.FlowCollector

/** Stand-in for kotlinx.coroutines' FlowCollector of untyped values, which it extends. */
interface FlowCollector2 : FlowCollector<Any?>
