package unnamed

/**
 * Plain stand-in for the unknown batch handler that TimedTask's default kind calls: its work is
 * not known, so it takes the batch and does nothing with it.
 */
object BatchProcessor {
    fun process(items: List<Any?>, isInit: Boolean) {
    }
}
