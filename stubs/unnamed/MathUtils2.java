package unnamed;

import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;

/**
 * Stand-in for kotlin.LazyKt as the code names it, and for Compose's Color.toArgb: a colour packed
 * as Compose does for sRGB keeps its ARGB int in the high 32 bits.
 */
public final class MathUtils2 {
    private MathUtils2() {
    }

    public static LazyValue lazy(LazyMode mode, Function0<?> initializer) {
        return new LazyValue(LazyKt.lazy(mode.mode, initializer));
    }

    public static int toArgb(long color) {
        return (int) (color >>> 32);
    }

    /** Compose's requireLayoutNode: the layout node that owns a modifier node. */
    public static LayoutTreeNode ownerOf(Object node) {
        return ((KeyEventBase) node).node.layoutNode;
    }

    /** MutableVector's pop, or null for no vector or an empty one. */
    public static KeyEventBase popOrNull(NodeStack stack) {
        return stack == null || stack.size == 0 ? null : stack.removeAt(stack.size - 1);
    }

    /** Compose's addLayoutNodeChildren: pushes the chain head of each child of the node's layout node. */
    public static void pushChildren(NodeStack stack, KeyEventBase node) {
        for (LayoutTreeNode child : ownerOf(node).children) {
            stack.add((KeyEventBase) child.nodes.head);
        }
    }
}
