package unnamed

/** A task's outcome that succeeded with [value]. */
class Success(@JvmField val value: Any?)
