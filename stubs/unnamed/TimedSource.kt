package unnamed

/**
 * Stand-in for Compose foundation's ScrollingLogic as TimedCallHelper uses it: runWithPriority runs
 * a scroll block at a priority, consume scrolls by a packed offset and gives the amount consumed,
 * toElapsed packs a scroll amount as an offset.
 */
interface TimedSource {
    suspend fun runWithPriority(priority: DispatcherKind, block: suspend () -> Unit)

    fun consume(offset: Long): Float

    fun toElapsed(amount: Float): Long
}
