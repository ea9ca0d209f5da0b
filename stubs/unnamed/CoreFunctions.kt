package unnamed

/** Stand-in for kotlin.ResultKt.throwOnFailure (for results in the ResultFailure form), delay and listOf. */
object CoreFunctions {
    /** kotlinx.coroutines' delay, finishing at once here: the frames that call it don't suspend. */
    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun delay(millis: Long, completion: Any?): Any? {
        Thread.sleep(millis)
        return UnitResult.INSTANCE
    }

    @JvmStatic
    fun <T> listOf(value: T): List<T> = kotlin.collections.listOf(value)

    @JvmStatic
    fun throwOnFailure(result: Any?) {
        if (result is ResultFailure) throw result.exception
    }
}
