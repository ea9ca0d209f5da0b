package unnamed

// Plain stand-ins: a callback of (source, value) pairs and the object it watches for; the slice
// doesn't show what sends these.

interface SubscriptionBuilder {
    fun onEvent(source: EventSource, value: Any?)
}

open class TrackedObject
