/*
 * Waits 300 ms and then refreshes the worker for call sites 0, 1, 2 and any unmatched value, where
 * site 1 passes a null filter. Site 3 instead hands work to the IO dispatcher.
 */
package unnamed

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext
import java.util.concurrent.TimeUnit

suspend fun DelayedRefreshCoroutine(callSite: Int, refreshWorker: RefreshWorker): Any? {
    return when (callSite) {
        0 -> {
            delay(TimeUnit.MILLISECONDS.toMillis(300))
            refreshWorker.refresh()
            Unit
        }
        1 -> {
            delay(TimeUnit.MILLISECONDS.toMillis(300))
            refreshWorker.refresh(filter = null)
            Unit
        }
        2 -> {
            delay(TimeUnit.MILLISECONDS.toMillis(300))
            refreshWorker.refresh()
            Unit
        }
        // Only this branch skips the delay, and it returns whatever the background block yields
        // rather than Unit.
        3 -> withContext(Dispatchers.IO, BackgroundBlock(1, null, RefreshCallback(refreshWorker, 1)))
        else -> {
            delay(TimeUnit.MILLISECONDS.toMillis(300))
            refreshWorker.refresh()
            Unit
        }
    }
}
