package unnamed

import androidx.room.RoomDatabase
import androidx.room.util.performBlocking
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteConnection
import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.startCoroutine
import kotlin.coroutines.suspendCoroutine

/**
 * Stand-in glue between the frames of the code's own coroutine model (CoroutineContinuation) and
 * real coroutines: a frame started from a real coroutine ends in that coroutine, and a frame that
 * calls a real suspend function (Room's performSuspending) runs it in that coroutine's context.
 */
object FrameBridge {
    /** The completion of a frame that a real coroutine waits for. */
    private class RealCompletion(val continuation: Continuation<Any?>) : CoroutineContinuation {
        override fun resumeWith(result: Any?) =
            continuation.resumeWith(if (result is ResultFailure) kotlin.Result.failure(result.exception) else kotlin.Result.success(result))
    }

    /** Runs a frame that [start] starts with its completion, and gives what it ends with. */
    suspend fun run(start: (CoroutineContinuation) -> Any?): Any? = suspendCoroutine { continuation ->
        val completion = RealCompletion(continuation)
        val result = try {
            start(completion)
        } catch (failure: Throwable) {
            ResultFailure(failure)
        }
        if (result !== CoroutineMarkers.COROUTINE_SUSPENDED) completion.resumeWith(result)
    }

    /** The context of the real coroutine behind [frame], if a real coroutine started it. */
    private fun contextOf(frame: Any?): CoroutineContext? = when (frame) {
        is RealCompletion -> frame.continuation.context
        is BaseContinuation -> contextOf(frame.completion)
        else -> null
    }

    /**
     * Room's performSuspending for [frame]: in the context of the real coroutine behind it (a
     * transaction there takes the query in), resuming [frame] with the result; without one, the
     * query runs blocking and its result comes back at once.
     */
    fun <R> query(frame: Any?, db: RoomDatabase, isReadOnly: Boolean, inTransaction: Boolean, block: (SQLiteConnection) -> R): Any? {
        val context = contextOf(frame) ?: return performBlocking(db, isReadOnly, inTransaction, block)
        val resumed = frame as CoroutineContinuation
        suspend { performSuspending(db, isReadOnly, inTransaction, block) }.startCoroutine(object : Continuation<R> {
            override val context = context

            override fun resumeWith(result: kotlin.Result<R>) = resumed.resumeWith(result.getOrElse { ResultFailure(it) })
        })
        return CoroutineMarkers.COROUTINE_SUSPENDED
    }
}
