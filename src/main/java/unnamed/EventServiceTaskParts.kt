package unnamed

import kotlinx.coroutines.flow.MutableStateFlow
import li.gkd.app.service.EventService

// What EventServiceTask's mode 0 uses: the config that gives a selector, and the
// subscription of the service to the events that it selects. Nothing in this slice creates mode 0.

/** The config that the service's subscription is formed from. */
class ConfigData(val selector: String = "")

/** The current config, as a state. */
class ConfigHolder(@JvmField val base: Any?) {
    companion object {
        @JvmField
        val config = MutableStateFlow<Any?>(ConfigData())

        /** The messages of a failed export to Downloads. */
        @JvmField
        val dirError = lazy { StringResourceSelector(22).get() as ConfigValue }

        @JvmField
        val insertError = lazy { StringResourceSelector(22).get() as ConfigValue }

        @JvmField
        val streamError = lazy { StringResourceSelector(25).get() as ConfigValue }
    }
}

/** A subscription to the events that [selector] picks, handed to [handler]. */
class SelectorSubscription(@JvmField val selector: String, @JvmField val handler: ServiceCallback)

class ServiceCallback(@JvmField val service: EventService, @JvmField val kind: Byte)

fun interface EventListener {
    fun subscribe(channel: Any?, subscription: SelectorSubscription)
}

/** The channel that the service subscribes on. */
object EventChannels {
    @JvmField
    val main = Any()
}

/** A delegated property of the subscriptions. */
interface PropertyReference

/** The subscriptions' delegated properties. */
object Subscriptions {
    @JvmField
    val properties = arrayOf<PropertyReference>()
}
