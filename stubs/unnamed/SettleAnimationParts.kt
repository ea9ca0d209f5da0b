package unnamed

import kotlin.jvm.internal.Ref

// Plain stand-ins for the Compose animation and scrolling parts that SettleAnimation calls; Compose
// itself is not on the build, and these run no frames.

/** Stands in for kotlin-stdlib's kotlin.jvm.internal.Ref.FloatRef: it is that type. */
typealias FloatBox = Ref.FloatRef

/** Stands in for the scrolling logic of one axis: projects a packed offset or velocity onto the axis. */
interface AxisState {
    fun project(amount: Long): Float
}

/** Stands in for Compose foundation's ScrollScope; no member of it is called. */
interface ScrollReceiver

/** Stands in for Compose animation-core's spring() with its default mask. */
object AnimationSpecs {
    class Spring(val dampingRatio: Float, val stiffness: Float, val visibilityThreshold: Any?)

    /** Bits 1, 2 and 4 of mask take the defaults 1 (no bounce), 1500 (medium stiffness) and null. */
    fun withDefaults(dampingRatio: Float, stiffness: Float, visibilityThreshold: Any?, mask: Int): Spring = Spring(
        if (mask and 1 != 0) 1f else dampingRatio,
        if (mask and 2 != 0) 1500f else stiffness,
        if (mask and 4 != 0) null else visibilityThreshold,
    )
}

/** Stands in for the lambda (group kind 5) that each animation frame calls: it records the value reached. */
class AnimationStep(
    private val lastValue: FloatBox,
    private val axis: AxisState,
    private val receiver: ScrollReceiver,
    private val kind: Int,
) : (Float, Float) -> Unit {
    override fun invoke(value: Float, velocity: Float) {
        lastValue.element = value
    }
}
