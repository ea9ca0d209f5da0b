package unnamed

/** Stand-in for kotlin.jvm.internal.Ref.FloatRef as the scroll amount that TimedCallHelper adds up. */
class ElapsedCounter {
    var value: Float = 0f

    fun track(source: TimedSource, offset: Long) {
        value += source.consume(offset)
    }
}
