package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext

/**
 * Stand-in for kotlinx.coroutines' withContext as BinderConnection calls it, in the frames' small
 * model of continuations: the block runs in place (a NonCancellable context has nothing to cancel).
 */
object CoroutineHelpers {
    @JvmStatic
    fun runWithContext(context: CoroutineContext, block: TaskLambda, continuation: CoroutineContinuation): Any? = block.invoke()

    /** withContext as ServerTaskLambda calls it: the block runs in place, with the context as its scope. */
    @JvmStatic
    fun withContext(context: CoroutineContext, block: Function2<Any?, Any?, Any?>, continuation: Continuation<*>): Any? =
        block.invoke(context, continuation)
}
