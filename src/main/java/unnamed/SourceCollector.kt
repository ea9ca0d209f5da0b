package unnamed

import kotlinx.coroutines.flow.FlowCollector

internal class SourceCollector(
    private val source: Initializer,
) {
    /**
     * Suspends on each emit; returns once poll yields null, which is never emitted.
     */
    internal suspend fun collectTo(collector: FlowCollector<Any?>) {
        // Emit values until the source returns null
        while (true) {
            val value = this.source.get() ?: break
            collector.emit(value)
        }
    }
}
