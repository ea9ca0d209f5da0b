package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

/** Stand-in for the timeout job of CoroutineDensityScope.awaitTimeout: after the time, a wait still pending fails with TimeoutValue. */
class TimeoutAction(
    private val timeMillis: Long,
    private val scope: CoroutineDensityScope,
    completion: Any?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(launched: CoroutineScope) {
        delay(timeMillis)
        val pending = scope.continuation
        if (pending != null && !pending.isCompleted()) {
            pending.resumeWith(ResultFailure(TimeoutValue(timeMillis)))
        }
    }
}
