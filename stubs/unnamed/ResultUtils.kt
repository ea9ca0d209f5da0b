package unnamed

/** Stand-in for kotlin.ResultKt.throwOnFailure, for results in the ResultFailure form. */
object ResultUtils {
    @JvmStatic
    fun throwOnFailure(result: Any?) {
        if (result is ResultFailure) throw result.exception
    }
}
