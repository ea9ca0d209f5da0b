package unnamed

/** Stand-in for kotlin.Pair (of two strings, or of a subscription id and a key), whose fields the code reads directly. */
data class ComponentKey(@JvmField val first: Any?, @JvmField val second: Any?)
