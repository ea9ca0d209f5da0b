package unnamed

import kotlin.coroutines.CoroutineContext

/**
 * Stand-in for kotlinx.coroutines' withContext as BinderConnection calls it, in the frames' small
 * model of continuations: the block runs in place (a NonCancellable context has nothing to cancel).
 */
object CoroutineHelpers {
    @JvmStatic
    fun runWithContext(context: CoroutineContext, block: TaskLambda, continuation: CoroutineContinuation): Any? = block.invoke()
}
