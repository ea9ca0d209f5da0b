package unnamed

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import li.gkd.app.App

// What ActionSuspendLambda's app bodies use: the queue of subscription updates, the
// tracked-tap handler and the string formatter.

/** Runs subscription updates one at a time, in the order they come. */
class UpdateChannel {
    private val lock = Mutex()

    suspend fun execute(task: suspend () -> Any?): Any? = lock.withLock { task() }

    /** Queues the update under [tag] and gives its result. */
    suspend fun handle(tag: String): Any? = execute(ChannelTask(tag, null, 0))
}

/** A queued subscription update: reads the subscriptions again. */
@Suppress("UNUSED_PARAMETER")
class ChannelTask(tag: String, completion: Any?, kind: Int) : suspend () -> Any? {
    override suspend fun invoke(): Any? = SubscriptionRepository.loadSubscription()
}

private val subscriptionUpdates = UpdateChannel()

val SubscriptionRepository.updateChannel: UpdateChannel
    get() = subscriptionUpdates

/** What an update task leaves when it finds nothing. */
object SubscriptionDefaults {
    val empty: List<Any?> = emptyList()
}


/** A flag that a queued read takes. */
fun interface FlagSource {
    fun flag(): Boolean
}

/**
 * The queued reads: kind 6 leaves in a SuspendState the subscriptions with the given ids, kind 8
 * leaves in a BooleanHolder what the FlagSource reads.
 */
class TimedSourceHolder(private val source: Any?, private val holder: Any?, completion: Any?, private val kind: Int) : suspend () -> Any? {
    override suspend fun invoke(): Any? {
        if (kind == 6) {
            val subscriptions = SubscriptionRepository.loadState().subscriptions
            (holder as SuspendState).value = (source as LongArray).asList().mapNotNull { subscriptions[it] }
        } else {
            (holder as BooleanHolder).value = (source as FlagSource).flag()
        }
        return Unit
    }
}

/** What is done with each tracked tap. */
fun interface TrackEventHandler {
    fun onTrack()
}

/** Collects a stream of tracked taps. */
object EventStream {
    suspend fun collect(stream: Flow<Unit>, listener: FlowCollector<Unit>) = stream.collect(listener)
}

