package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

/** Stand-in for the timeout job of CoroutineDensityScope.awaitTimeout: after the time, the pending wait fails with TimeoutValue. */
class TimeoutAction(
    private val timeMillis: Long,
    private val scope: CoroutineDensityScope,
    completion: Any?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(launched: CoroutineScope) {
        delay(timeMillis)
        scope.continuation?.resumeWith(ResultFailure(TimeoutValue(timeMillis)))
    }
}
