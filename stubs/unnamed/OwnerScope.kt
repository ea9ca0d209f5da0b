package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlin.math.roundToInt

/**
 * Stand-in for Compose UI's pointer-input node as the owner of its handler coroutines: the lock and
 * list of handlers, the scope they run in, and its density. An sp value is packed as its float bits
 * in a long; a size as two floats, width in the high 32 bits.
 */
open class OwnerScope(
    private val density: Float,
    private val fontScale: Float,
    private val scope: CoroutineScope,
) {
    val lock = Any()
    val handlers = mutableListOf<Any>()

    fun coroutineScope(): CoroutineScope = scope

    fun density(): Float = density

    fun fontScale(): Float = fontScale

    /** Dp to whole pixels. */
    fun roundToPx(value: Float): Int = (value * density).roundToInt()

    /** Sp to pixels. */
    fun toPx(value: Long): Float = sp(value) * fontScale * density

    /** Sp to dp. */
    fun toDp(value: Long): Float = sp(value) * fontScale

    /** Pixels to sp. */
    fun toSp(value: Float): Long = packSp(value / (fontScale * density))

    /** Dp to sp. */
    fun dpToSp(value: Float): Long = packSp(value / fontScale)

    /** A size in dp to pixels. */
    fun toSize(value: Long): Long = packSize(width(value) * density, height(value) * density)

    /** A size in pixels to dp. */
    fun toDpSize(value: Long): Long = packSize(width(value) / density, height(value) / density)

    private fun sp(value: Long) = Float.fromBits(value.toInt())

    private fun packSp(value: Float) = value.toRawBits().toLong() and 0xFFFFFFFFL

    private fun width(value: Long) = Float.fromBits((value ushr 32).toInt())

    private fun height(value: Long) = Float.fromBits(value.toInt())

    private fun packSize(width: Float, height: Float) =
        (width.toRawBits().toLong() shl 32) or (height.toRawBits().toLong() and 0xFFFFFFFFL)
}
