package unnamed

/** Stand-in for Compose UI's ModifierNodeElement: makes its node, and updates an existing one in place. */
abstract class ModifierElement<N : Node> {
    abstract fun create(): N

    abstract fun update(node: N)
}
