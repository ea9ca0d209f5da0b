package unnamed;

/** Stand-in for the R8 lambda group holding a descriptor's copy builder (kind 19: EmptyChainNode's). */
public final class ChainCursor implements ChainIterator {
    public final ChainNode node;
    public final byte kind;

    public ChainCursor(ChainNode node, byte kind) {
        this.node = node;
        this.kind = kind;
    }
}
