package unnamed

// Stand-ins for the Compose UI node tree as its traversal helpers walk it (Compose is not run here).

/** DelegatingNode: a node that hands its work to a chain of delegates. */
open class DelegateOwnerNode : KeyEventBase() {
    @JvmField
    var firstDelegate: KeyEventBase? = null
}

/** The head of a layout node's modifier chain. */
open class ChainHeadNode : KeyEventBase()

/** NodeChain: the first and last modifier node of a layout node. */
class NodeSequence(@JvmField var head: Any?, @JvmField var tail: Any?)

/** LayoutNode: its modifier chain, its parent and its children. */
class LayoutTreeNode(@JvmField val nodes: NodeSequence, private val parent: LayoutTreeNode?) {
    @JvmField
    val children = ArrayList<LayoutTreeNode>()

    fun parentNode(): LayoutTreeNode? = parent
}

/** MutableVector of modifier nodes used as a stack. */
class NodeStack(content: Array<KeyEventBase?>) {
    private val items = content.filterNotNull().toMutableList()

    @JvmField
    var size = items.size

    fun add(node: KeyEventBase) {
        items += node
        size = items.size
    }

    fun removeAt(index: Int): KeyEventBase = items.removeAt(index).also { size = items.size }
}

/** TraversableNode.Companion.TraverseDescendantsAction. */
enum class TraversalAction { ContinueTraversal, SkipSubtreeAndContinueTraversal, CancelTraversal }

/** A composer change that the code records with a tag (an R8 lambda group of Function2). */
class TaggedAction(@JvmField val kind: Byte) : BinaryFunction {
    override fun apply2(obj: Any?, obj2: Any?): Any? = Unit
}

/** Compose's throwIllegalStateException. */
object StateChecks {
    @JvmStatic
    fun fail(message: String): Nothing = throw IllegalStateException(message)
}
