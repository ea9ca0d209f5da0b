package unnamed

import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel

/** Stand-in for the queue that pumpQueuedEvents hands its events from, one at a time, to process. */
abstract class EventQueue(var target: Any?) {
    val events = Channel<Any?>(Channel.UNLIMITED)
    var job: Job? = null

    abstract fun process(target: Any?, event: Any?)
}
