package unnamed

internal class SourceCollector(
    private val source: Initializer,
) {
    /**
     * Suspends on each emit; returns once poll yields null, which is never emitted.
     */
    internal suspend fun collectTo(collector: FlowCollector2<Any?>) {
        // Emit values until the source returns null
        while (true) {
            val value = this.source.poll() ?: break
            collector.emit(value)
        }
    }
}
