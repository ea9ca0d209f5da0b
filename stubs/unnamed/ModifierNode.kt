package unnamed

/** Stand-in for the Compose UI node that SyncNodeElement makes: it holds one action. */
class ModifierNode : Node() {
    var action: ValueUpdateAction? = null
}
