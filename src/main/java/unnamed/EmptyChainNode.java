package unnamed;

import java.util.Collection;

import kotlin.reflect.jvm.internal.impl.name.Name;

/**
 * Node with no contents: collectAll adds nothing, extract returns null, and the scope and context
 * methods return this same node.
 */
public final class EmptyChainNode extends ChainNode {

    public EmptyChainNode(ChainContext chainContext, ChainNode chainNode, ChainNodeRef ref, Name name, int tag, ChainMeta meta) {
        super(chainContext, chainNode, ref, name, tag, meta);
    }

    @Override
    public final void collectAll(Collection elements) {
    }

    @Override
    public final ChainIterator createIterator() {
        return new ChainCursor(this, (byte) 19);
    }

    @Override
    public final ChainLink withScope(ChainContext context, ChainSource source, ChainOptions options) {
        return this;
    }

    @Override
    public final boolean isEmpty() {
        return true;
    }

    @Override
    public final Object extract(ChainInput input) {
        return null;
    }

    @Override
    public final ChainResult resolve(int kind, ChainNodeRef fingerTable, ChainContext state, ChainSpec subtask, Name parent, ChainMeta opts) {
        // kind 0 throws a NullPointerException through throw null; every other kind returns this
        // node.
        if (kind == 0) {
            throw null;
        }
        return this;
    }

    @Override
    public final ChainNode withContext(ChainContext state, ChainSource metadata, ChainOptions parentLinkOptions) {
        return this;
    }
}
