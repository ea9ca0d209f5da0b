@file:Suppress("UNUSED_PARAMETER")

package unnamed

// The values that TypedProvider's kinds 0, 1, 15, 16 and 19 build. Nothing reaches
// those kinds, so each type holds only what TypedProvider reads.

/** A key or store that kind 0 combines. */
class Config

/** Holds the store that kind 0 combines with the shared key. */
class StoreHolder(@JvmField val store: Config?)

/** Kind 15's value, and the key flow that kind 16 reads. */
class FlowHolder(config: Config?, extra: Any?) {
    @JvmField
    val lazy: Lazy<Any?>? = null
}

/** The value that kind 16 combines with the key flow. */
class LazyValueHolder {
    fun getValue(): Any? = null
}

/** Kind 0's transform of its two flows. */
class Producer(kind: Int, extra: Any?)

/** Kind 16's transform of its two flows, into the sink. */
class Combiner(sink: AppEventSink, extra: Any?)
