package unnamed

/** Stands in for kotlinx-coroutines' kotlinx.coroutines.flow.FlowCollector: it is that type. */
typealias Collector = kotlinx.coroutines.flow.FlowCollector<Any?>
