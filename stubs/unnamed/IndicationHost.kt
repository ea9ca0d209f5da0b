package unnamed

/**
 * Stand-in for Compose material's ripple node as the host of ActionBinder's kind 5: presses it gets
 * become ripples; presses before it is sized wait in pending; invalidateDrawing marks it for redraw.
 */
open class IndicationHost(val bounded: Boolean, val alphaSource: AlphaSource) {
    var sized: Boolean = false
    val pending = ArrayList<Any?>()
    var overlay: OverlayState? = null
    val ripples = ArrayList<PressEvent>()
    var drawInvalidated: Boolean = false

    open fun onPress(event: PressEvent) {
        ripples.add(event)
    }
}

/** Stand-in for Compose UI's invalidateDraw on the ripple node. */
fun invalidateDrawing(host: IndicationHost) {
    host.drawInvalidated = true
}
