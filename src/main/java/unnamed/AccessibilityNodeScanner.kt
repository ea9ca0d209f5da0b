/*
 * Walks the accessibility tree from root through the resolver and keeps the items that pass a
 * condition built from node. Inside a sequence builder, it numbers those items from zero and lets
 * the index filter choose which positions to yield.
 */
package unnamed

import unnamed.NodeCondition as NodeFilter
import unnamed.NodeResolver as NodeTraverser
import unnamed.TraversalCandidate as IndexedNode
import android.view.accessibility.AccessibilityNodeInfo

class AccessibilityNodeScanner(
    private val resolver: NodeTraverser,
    private val root: AccessibilityNodeInfo,
    private val node: AccessibilityNodeInfo,
    private val filter: IndexFilter,
) {

    // Yields each accepted node with its index, stopping once the index passes the filter's limit.
    suspend fun SequenceScope<IndexedNode>.scan() {
        val walker = resolver.traverse(root);
        var index: Int = 0;
        for (item in SequenceHelper.asIterable(walker.filter(NodeFilter(node, 0)))) {
            val limit: IndexFilter = filter;
            val maxIndex: Number? = limit.maxIndex();
            // The limit is read again for each item. With maxIndex 2, items 0 to 2 are checked,
            // and the loop stops at index 3 before accept is called.
            if (maxIndex != null && index > maxIndex.toInt()) break;
            if (limit.accept(index)) yield(IndexedNode(index, item));
            index += 1;
        }
    }
}
