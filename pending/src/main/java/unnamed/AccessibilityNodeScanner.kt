package unnamed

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
        for (item in SequenceHelper.asIterable(NodeSequence(walker, NodeFilter(node, 0), 1))) {
            val limit: IndexFilter = filter;
            val maxIndex: Number? = limit.maxIndex();
            // The index counts every traversed node, not only yielded ones; a null limit scans the
            // whole tree.
            if (maxIndex != null && index > maxIndex.toInt()) break;
            if (limit.matches(index)) yield(IndexedNode(index, item));
            index += 1;
        }
    }
}
