package unnamed

/** The count of batches that TimedTask's default kind has run. */
object BatchCounter {
    @JvmField
    var count: Long = 0L
}
