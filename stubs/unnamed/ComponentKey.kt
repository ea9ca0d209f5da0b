package unnamed

/** Stand-in for kotlin.Pair of two strings, whose fields the code reads directly. */
data class ComponentKey(@JvmField val first: String, @JvmField val second: String)
