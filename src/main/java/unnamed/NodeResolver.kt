package unnamed

import android.view.accessibility.AccessibilityNodeInfo

/** Child access on a tree of any kind of node. */
interface TreeAccessor {
    fun childCount(node: Any?): Int

    fun childAt(index: Int, node: Any?): Any?
}

/**
 * The node tree of one match: parents and children as read from the nodes, and the
 * index of each node that was reached as a child, so that its siblings can be walked from it.
 */
class NodeResolver : TreeAccessor {
    val childIndices = HashMap<AccessibilityNodeInfo, Int>()

    fun parentOf(node: AccessibilityNodeInfo): AccessibilityNodeInfo? = node.parent

    fun childAt(node: AccessibilityNodeInfo, index: Int): AccessibilityNodeInfo? =
        node.getChild(index)?.also { childIndices[it] = index }

    fun childrenOf(node: AccessibilityNodeInfo): Sequence<AccessibilityNodeInfo> =
        (0 until node.childCount).asSequence().mapNotNull { childAt(node, it) }

    /** The node's index among its parent's children; -1 without a parent. */
    fun indexOf(node: AccessibilityNodeInfo): Int =
        childIndices[node] ?: parentOf(node)?.let { parent -> childrenOf(parent).indexOf(node) } ?: -1

    /** [root] and its descendants, depth first. */
    fun traverse(root: AccessibilityNodeInfo): Sequence<AccessibilityNodeInfo> = sequence {
        yield(root)
        for (child in ItemSequenceCollector(this@NodeResolver, root, IndexSet.ALL).items()) {
            yieldAll(traverse(child.value as AccessibilityNodeInfo))
        }
    }

    override fun childCount(node: Any?): Int = (node as AccessibilityNodeInfo).childCount

    override fun childAt(index: Int, node: Any?): Any? = childAt(node as AccessibilityNodeInfo, index)
}

/** The test that the relation walkers put on a node: any node but [node] itself. */
class NodeCondition(private val node: AccessibilityNodeInfo, private val kind: Byte) : (AccessibilityNodeInfo) -> Boolean {
    override fun invoke(other: AccessibilityNodeInfo): Boolean = other != node
}
