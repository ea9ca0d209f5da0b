package unnamed

class SyncNodeElement(val node: ValueUpdateAction) : ModifierElement<Node>() {
    override fun create() = ModifierNode().apply { this.action = node }

    override fun update(target: Node) {
        (target as ModifierNode).action = node
        StatementBinder.invalidate(target)
    }

    // Elements are equal only when they hold the very same action instance.
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        return other is SyncNodeElement && node === other.node
    }

    /**
     * Identical actions always share a hash, which keeps this consistent with the identity-based
     * equals.
     */
    override fun hashCode(): Int = node.hashCode()
}
