package unnamed

/** Stand-in for Compose's Offset, a packed pair of floats. */
data class ElapsedTime(val packed: Long)
