package unnamed

/** Stand-in for Compose animation's Float.VectorConverter: a float is its own animation value. */
object Converters {
    @JvmField
    val floatConverter: (Float) -> Float = { it }
}
