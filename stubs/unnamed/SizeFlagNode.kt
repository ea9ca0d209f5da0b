package unnamed

/** Stand-in for Compose foundation's LayoutWeightNode: a Row or Column child's weight and fill flag. */
class SizeFlagNode : Node() {
    var weight: Float = 0f
    var enabled: Boolean = true
}
