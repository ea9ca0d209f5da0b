package unnamed

import kotlinx.coroutines.CoroutineScope

/** What DelayedRefreshCoroutine refreshes: the main screen shows its page again. */
interface RefreshWorker {
    suspend fun refresh(filter: Any? = null)
}

/** Runs [callback] as a withContext block. */
@Suppress("UNUSED_PARAMETER")
class BackgroundBlock(kind: Int, completion: Any?, private val callback: suspend () -> Any?) : suspend (CoroutineScope) -> Any? {
    override suspend fun invoke(scope: CoroutineScope) = callback()
}

/** Refreshes [worker]. */
@Suppress("UNUSED_PARAMETER")
class RefreshCallback(private val worker: RefreshWorker, kind: Int) : suspend () -> Any? {
    override suspend fun invoke(): Any? = worker.refresh()
}

/** What HandlerQueryCoroutine asks: to load its data, or to bring it in step with the database. */
interface QueryHandler {
    suspend fun load()

    suspend fun sync()
}
