/*
 * Walks a tree of layout nodes, each holding a chain of KeyEventBase entries that carry kind bit
 * masks. indexOfType maps a single-bit type flag to its bit position. visitAncestors and
 * visitAncestorsFrom climb from a node through its own chain and then through each parent's chain.
 * They hand matching ValueSupplier entries with kind bit 262144 to a visitor until it returns
 * false. visitSubtree scans downward with a stack of branches. Entries that own delegates are
 * expanded: a single matching delegate is visited directly, and several go through a NodeStack.
 * addEvent and dispatchIfChanged record onto an Encoder2, and traverse follows a ChainNode list.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

public abstract class TraversalUtils {
    /**
     * Returns the bit position of a single-bit flag between 0x1 and 0x200; for example, 0x20 gives
     * 5. Any other value, including 0 or a combination such as 0x3, is reported through
     * Logger.invalidArgument. If that call returns, the result is 0, the same as for 0x1.
     */
    public static int indexOfType(int type) {
        if (type == 0x1)   return 0;
        if (type == 0x2)   return 1;
        if (type == 0x4)   return 2;
        if (type == 0x8)   return 3;
        if (type == 0x10)  return 4;
        if (type == 0x20)  return 5;
        if (type == 0x40)  return 6;
        if (type == 0x80)  return 7;
        if (type == 0x100) return 8;
        if (type == 0x200) return 9;
        Logger.invalidArgument(ListUtils2.concat("type needs to be >= FIRST and <= LAST, type=", type));
        return 0;
    }

    /**
     * Records one action tagged 24 on the encoder, paired with Unit.INSTANCE.
     */
    public static final void addEvent(Encoder2 encoder) {
        encoder.record(
            new TaggedAction((byte) 24),
            Unit.INSTANCE
        );
    }

    /**
     * Records the dispatch only when forceWrite is set or Intrinsics.areEqual reports the stored value differs
     * from the new one. The stored value is updated before the dispatch is recorded.
     */
    public static final void dispatchIfChanged(
        BinaryFunction dispatch,
        Encoder2 encoder,
        Object value
    ) {
        // forceWrite is checked first, so the stored value is not read when writing is forced.
        // Intrinsics.areEqual treats two nulls as equal, so writing null over a stored null
        // records nothing unless it is forced.
        if (encoder.forceWrite() || !Intrinsics.areEqual(encoder.currentValue(), value)) {
            encoder.updateValue(value);
            encoder.record(dispatch, value);
        }
    }

    /**
     * Visits, from nearest to farthest, each ancestor entry that is a ValueSupplier whose supply()
     * equals visitorInfo. This covers ancestors in the start node's own chain first, then in every
     * parent layout node's chain. A visitor result of false ends the whole walk.
     */
    public static final void visitAncestors(KeyEventBase startNode, Object visitorInfo, ValueTransformer visitor) {
        // An unattached start node is reported through StateChecks.fail before any parent link is
        // followed.
        if (!startNode.node.attached) {
            StateChecks.fail("visitAncestors called on an unattached node");
        }
        // The walk begins at the parent of startNode.node, so that entry itself is never visited.
        KeyEventBase keyEventBase = startNode.node.parent;
        LayoutTreeNode nearestAncestor = MathUtils2.ownerOf(startNode);
        while (nearestAncestor != null) {
            // If the chain tail's childKindMask lacks bit 262144, this layout node's chain is not
            // scanned, and the walk moves on to the parent layout node.
            if ((((KeyEventBase) nearestAncestor.nodes.tail).childKindMask & 262144) != 0) {
                while (keyEventBase != null) {
                    if ((keyEventBase.kindMask & 262144) != 0) {
                        NodeStack unwrapped = null;
                        KeyEventBase delegatableNode = keyEventBase;
                        while (delegatableNode != null) {
                            boolean proceed = true;
                            if (delegatableNode instanceof ValueSupplier) {
                                ValueSupplier supplier = (ValueSupplier) delegatableNode;
                                // equals is called on visitorInfo, so it must be non-null. A
                                // supplier whose supply() differs is passed over and leaves
                                // proceed true.
                                if (visitorInfo.equals(supplier.supply()))
                                    proceed = (boolean) visitor.transform(supplier);
                                // The return sits outside the match check, so only a visitor
                                // result of false stops the walk.
                                if (!proceed) return;
                            } else if ((delegatableNode.kindMask & 262144) != 0 && delegatableNode instanceof DelegateOwnerNode) {
                                DelegateOwnerNode topLevel = (DelegateOwnerNode) delegatableNode;
                                KeyEventBase delegate = topLevel.firstDelegate;
                                // With exactly one delegate that has bit 262144, that delegate
                                // becomes the next node in place, with no stack. With two or more,
                                // the first match and each later one are pushed onto unwrapped,
                                // which is created on first need with room for 16.
                                int count = 0;
                                while (delegate != null) {
                                    if ((delegate.kindMask & 262144) != 0) {
                                        count++;
                                        if (count == 1)
                                            delegatableNode = delegate;
                                        else {
                                            if (unwrapped == null)
                                                unwrapped = new NodeStack(new KeyEventBase[16]);
                                            if (delegatableNode != null) {
                                                unwrapped.add(delegatableNode);
                                                delegatableNode = null;
                                            }
                                            unwrapped.add(delegate);
                                        }
                                    }
                                    delegate = delegate.child;
                                }
                                // A single match is handled on the next pass without touching the
                                // stack.
                                if (count == 1) continue;
                            }
                            // Takes the next pending delegate, if any. When none remain, this
                            // chain entry is done and the walk follows its parent link.
                            delegatableNode = MathUtils2.popOrNull(unwrapped);
                        }
                    }
                    keyEventBase = keyEventBase.parent;
                }
            }
            // After one chain is finished, the walk restarts at the head of the parent layout
            // node's chain. With no parent, the outer loop ends.
            LayoutTreeNode parentLayoutNode = nearestAncestor.parentNode();
            if (parentLayoutNode != null) {
                NodeSequence nodeChain = parentLayoutNode.nodes;
                keyEventBase = nodeChain != null ? (ChainHeadNode) nodeChain.head : null;
            } else keyEventBase = null;
            nearestAncestor = parentLayoutNode;
        }
    }

    /**
     * Same walk as visitAncestors, but a supplier matches only if Intrinsics.areEqual accepts its supply()
     * against the start node's and its runtime class is exactly the start node's class.
     */
    public static final void visitAncestorsFrom(ValueSupplier valueSupplier, ValueTransformer visitor) {
        // The supplier must also be a KeyEventBase; otherwise this cast throws a
        // ClassCastException.
        KeyEventBase self = (KeyEventBase) valueSupplier;
        if (!self.node.attached) {
            StateChecks.fail("visitAncestors called on an unattached node");
        }
        KeyEventBase keyEventBase = self.node.parent;
        LayoutTreeNode nearestAncestor = MathUtils2.ownerOf(valueSupplier);
        while (nearestAncestor != null) {
            if ((((KeyEventBase) nearestAncestor.nodes.tail).childKindMask & 262144) != 0) {
                while (keyEventBase != null) {
                    if ((keyEventBase.kindMask & 262144) != 0) {
                        NodeStack unwrapped = null;
                        KeyEventBase delegatableNode = keyEventBase;
                        while (delegatableNode != null) {
                            boolean proceed = true;
                            if (delegatableNode instanceof ValueSupplier) {
                                ValueSupplier supplier = (ValueSupplier) delegatableNode;
                                // Both conditions must hold. A supplier of a subclass, or of a
                                // sibling class with an equal supply() value, is passed over.
                                if (Intrinsics.areEqual(valueSupplier.supply(), supplier.supply()) && valueSupplier.getClass() == supplier.getClass())
                                    proceed = (boolean) visitor.transform(supplier);
                                if (!proceed) return;
                            } else if ((delegatableNode.kindMask & 262144) != 0 && delegatableNode instanceof DelegateOwnerNode) {
                                DelegateOwnerNode topLevel = (DelegateOwnerNode) delegatableNode;
                                KeyEventBase delegate = topLevel.firstDelegate;
                                int count = 0;
                                while (delegate != null) {
                                    if ((delegate.kindMask & 262144) != 0) {
                                        count++;
                                        if (count == 1)
                                            delegatableNode = delegate;
                                        else {
                                            if (unwrapped == null)
                                                unwrapped = new NodeStack(new KeyEventBase[16]);
                                            if (delegatableNode != null) {
                                                unwrapped.add(delegatableNode);
                                                delegatableNode = null;
                                            }
                                            unwrapped.add(delegate);
                                        }
                                    }
                                    delegate = delegate.child;
                                }
                                if (count == 1) continue;
                            }
                            delegatableNode = MathUtils2.popOrNull(unwrapped);
                        }
                    }
                    keyEventBase = keyEventBase.parent;
                }
            }
            LayoutTreeNode parentLayoutNode = nearestAncestor.parentNode();
            if (parentLayoutNode != null) {
                NodeSequence nodeChain = parentLayoutNode.nodes;
                keyEventBase = nodeChain != null ? (ChainHeadNode) nodeChain.head : null;
            } else keyEventBase = null;
            nearestAncestor = parentLayoutNode;
        }
    }

    /**
     * Visits, depth first, the entries below this supplier's own chain entry that match it by
     * supply() through Intrinsics.areEqual and by exact runtime class. The visitor's
     * TraversalAction decides for each match whether to continue, skip that branch, or cancel
     * everything.
     */
    public static final void visitSubtree(ValueSupplier valueSupplier, ValueTransformer visitor) {
        KeyEventBase self = (KeyEventBase) valueSupplier;
        if (!self.node.attached) {
            // An unattached node is reported through StateChecks.fail before the stack is built.
            StateChecks.fail("visitSubtreeIf called on an unattached node");
        }
        NodeStack branches = new NodeStack(new KeyEventBase[16]);
        KeyEventBase root = self.node;
        KeyEventBase firstChild = root.child;
        // If this entry has no child link, the stack is seeded through pushChildren on the node
        // itself. Otherwise it is seeded with the next entry in its chain.
        if (firstChild == null) MathUtils2.pushChildren(branches, root);
        else branches.add(firstChild);
        mainloop:
        while (true) {
            int size = branches.size;
            // An empty stack means every branch has been scanned.
            if (size == 0) {
                return;
            }
            size--;
            KeyEventBase branch = branches.removeAt(size);
            // A branch whose childKindMask lacks bit 262144 is not scanned, but its children are
            // still pushed below.
            if ((branch.childKindMask & 262144) != 0) {
                // Follows child links along the branch's chain and stops at the first detached
                // entry.
                for (KeyEventBase keyEventBase = branch; keyEventBase != null && keyEventBase.attached; keyEventBase = keyEventBase.child) {
                    if ((keyEventBase.kindMask & 262144) != 0) {
                        KeyEventBase delegatableNode = keyEventBase;
                        NodeStack unwrapped = null;
                        while (delegatableNode != null) {
                            if (delegatableNode instanceof ValueSupplier) {
                                ValueSupplier supplier = (ValueSupplier) delegatableNode;
                                // A supplier that does not match counts as ContinueTraversal, so
                                // the visitor is not called for it.
                                TraversalAction childCommand = (Intrinsics.areEqual(valueSupplier.supply(), supplier.supply()) && valueSupplier.getClass() == supplier.getClass())
                                    ? (TraversalAction) visitor.transform(supplier)
                                    : TraversalAction.ContinueTraversal;
                                if (childCommand == TraversalAction.CancelTraversal)
                                    return;
                                // Skipping jumps straight to the next popped branch, past
                                // pushChildren, so this branch's children are never queued.
                                if (childCommand == TraversalAction.SkipSubtreeAndContinueTraversal)
                                    continue mainloop;
                            } else if ((delegatableNode.kindMask & 262144) != 0 && delegatableNode instanceof DelegateOwnerNode) {
                                DelegateOwnerNode topLevel = (DelegateOwnerNode) delegatableNode;
                                KeyEventBase delegate = topLevel.firstDelegate;
                                int count = 0;
                                while (delegate != null) {
                                    if ((delegate.kindMask & 262144) != 0) {
                                        count++;
                                        if (count == 1)
                                            delegatableNode = delegate;
                                        else {
                                            if (unwrapped == null)
                                                unwrapped = new NodeStack(new KeyEventBase[16]);
                                            if (delegatableNode != null) {
                                                unwrapped.add(delegatableNode);
                                                delegatableNode = null;
                                            }
                                            unwrapped.add(delegate);
                                        }
                                    }
                                    delegate = delegate.child;
                                }
                                // As in the ancestor walks, a single matching delegate is handled
                                // on the next pass without the stack.
                                if (count == 1)
                                    continue;
                            }
                            delegatableNode = MathUtils2.popOrNull(unwrapped);
                        }
                    }
                }
            }
            // Children are pushed after their branch is scanned, so they are popped before older
            // branches, which makes the walk depth first.
            MathUtils2.pushChildren(branches, branch);
        }
    }

    /** Compose UI's traverseDescendants along a chain: each entry after node goes to the visitor until it cancels. */
    public static final void traverse(ChainNode node, Transformer visitor) {
        // The walk starts at node.next, so node itself never reaches the visitor. Any result other
        // than CancelTraversal, including SkipSubtreeAndContinueTraversal, moves on to the
        // following entry.
        for (ChainNode next = node.next; next != null; next = next.next) {
            if (visitor.apply(next) == TraversalAction.CancelTraversal) {
                return;
            }
        }
    }
}
