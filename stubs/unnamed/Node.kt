package unnamed

/** Stand-in for Compose UI's Modifier.Node; invalidations counts the redraws asked of it. */
abstract class Node {
    var invalidations: Int = 0
}
