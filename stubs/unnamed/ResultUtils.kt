package unnamed

/** Stand-in for kotlin.ResultKt.throwOnFailure and exceptionOrNull, for results in the ResultFailure form. */
object ResultUtils {
    /** kotlin.Result.exceptionOrNull: the exception of a failed result, else null. */
    @JvmStatic
    fun exceptionOrNull(result: Any?): Throwable? = (result as? FailureResult)?.exception ?: (result as? ResultFailure)?.exception

    @JvmStatic
    fun throwOnFailure(result: Any?) {
        if (result is ResultFailure) throw result.exception
    }
}
