package unnamed

import kotlinx.coroutines.CancellationException

/** Stand-in for Compose UI's PointerEventTimeoutCancellationException: no pointer event came within the time. */
class TimeoutValue(val timeMillis: Long) : CancellationException("Timed out waiting for $timeMillis ms")
