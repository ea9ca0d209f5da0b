/*
 * Lazily walks the direct children of an accessibility node, capped at 512. It yields each index
 * and child that the filter allows and the provider resolves.
 */
package unnamed

import unnamed.NodeResolver as ChildNodeProvider
import android.view.accessibility.AccessibilityNodeInfo

/**
 * 遍历 accessibility 树中的可访问子节点 — Sequence 版。
 */
class NodeChildSequence(
    private val root: AccessibilityNodeInfo,
    private val filter: IndexFilter,
    private val provider: ChildNodeProvider
) {
    fun children(): Sequence<IndexedValue<AccessibilityNodeInfo>> = sequence {
        // 最多取前 512 个子节点
        val count = root.childCount.coerceAtMost(512)

        for (i in 0 until count) {
            // The limit is checked before accept. With maxIndex 2 and 10 children, the loop stops
            // at index 3 without asking the filter.
            val limit = filter.maxIndex()
            if (limit != null && i > limit.toInt()) break
            if (!filter.accept(i)) continue
            // A null child is skipped, but its index still counts toward the limit.
            provider.childAt(root, i)?.let { child ->
                yield(IndexedValue(i, child))
            }
        }
    }
}
