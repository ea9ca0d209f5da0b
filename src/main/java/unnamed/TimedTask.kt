/*
 * Runs a chosen wait or batch step inside a coroutine scope: joining jobs, joining them within 500
 * ms, awaiting deferred results, or processing the items against a shared run counter.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Job
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.joinAll
import kotlinx.coroutines.withTimeoutOrNull
import kotlin.time.Duration.Companion.milliseconds

class TimedTask(
    @JvmField val items: List<Any?>,
    @JvmField val kind: Byte,
) : suspend (CoroutineScope) -> Any? {

    override suspend fun invoke(coroutineScope: CoroutineScope): Any? {
        when (kind.toInt()) {
            0 -> {
                (items as List<Job>).joinAll()
                return Unit
            }
            1 -> {
                // This returns null if the jobs have not all finished within 500 ms, and Unit
                // otherwise.
                return withTimeoutOrNull(500L.milliseconds, TimedTask(items, 0))
            }
            2 -> {
                return (items as List<Deferred<Any?>>).awaitAll()
            }
            else -> {
                // The flag is set on every hundredth run.
                val isInit = BatchCounter.count % 100L == 0L
                BatchProcessor.process(items, isInit)
                // The count is returned before it is incremented.
                return BatchCounter.count++
            }
        }
    }
}
