package unnamed

/** Stand-in for Compose material's ripple StateLayer: the alpha it animates, its open interactions and the one it shows. */
class OverlayState {
    var bounded: Boolean = false
    var alphaSource: Any? = null
    var alpha: AnimatedFloat? = null
    var events: Any? = null
    var current: Any? = null
}
