package unnamed

import unnamed.IndexFilter as NodeFilter2
import android.view.accessibility.AccessibilityNodeInfo

suspend fun scanChildren(
    childIndex: Int,
    node: AccessibilityNodeInfo,
    filter: NodeFilter2,
    childFinder: NodeResolver,
    scope: FlowCollector2
) {
    val counter = DelayOption()
    // Scanning starts at the sibling right after childIndex.
    val limit = childIndex + 1
    var node1 = limit
        while (node1 >= 0 && node1 < node.childCount) {
            val limitValue = filter.maxIndex()
            if (limitValue != null) {
                // counter counts from 0, so at most limit+1 siblings are examined.
                if (counter.value > limitValue.toInt()) break
            }
            if (filter.accept(counter.value)) {
                val child = childFinder.childAt(node, node1)
                if (child != null) {
                    val depth = counter.value
                    scope.emit(TraversalCandidate(depth, child))
                }
            }
            node1++
            val depthStep = counter.value
            // The offset grows even when a child is rejected or unresolved, so depth stays the
            // distance from childIndex.
            counter.value = depthStep + 1
        }
}

suspend fun emitTree(tree: TreeHolder, resolver: ChildResolver, scope: FlowCollector2) {
    val data1 = tree.data
    val bits = data1.bits
    var index = data1.rootIndex
    // Int.MAX_VALUE ends the chain.
    while (index != Int.MAX_VALUE) {
        val rawBits = bits[index]
        // the next index is packed into bits 31..61 of the entry
        val flags = (rawBits shr 31) and 0x7fffffffL
        val nextIndex = flags.toInt()
        // current is set before emitting so the collector sees this entry's index.
        resolver.current = index
        val payload = tree.data.nodes[index]
        scope.emit(payload)
        index = nextIndex
    }
}
