package unnamed

/**
 * Stand-in for Compose UI's AwaitPointerEventScope as a Density: unit conversions. Dp and px are
 * floats; a TextUnit (sp) and a two-float size are packed in a long, as OwnerScope packs them.
 */
interface DensityScope {
    fun density(): Float
    fun fontScale(): Float
    fun toPx(value: Long): Float
    fun toPx(value: Float): Float
    fun roundToPx(value: Float): Int
    fun toDp(value: Long): Float
    fun toDp(value: Float): Float
    fun toSp(value: Float): Long
    fun dpToSp(value: Float): Long
    fun toSize(value: Long): Long
    fun toDpSize(value: Long): Long
}
