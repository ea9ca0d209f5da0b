package unnamed

/** Stand-in for the ripple's alpha provider: the alpha that its state layer is drawn with. */
fun interface AlphaSource {
    fun read(): Float
}
