package unnamed;

/** Stand-in for kotlin-reflect's ClassConstructorDescriptorImpl: a class's constructor ("<init>"). */
public abstract class ChainNodeBase extends ChainResult implements SourceDeclaration {
    /** Whether it is the primary constructor. */
    public final boolean flag;
    /** Whether its parameter names are stable; copies take it from their origin. */
    public boolean sharedState;

    protected ChainNodeBase(OwnerClassDescriptor owner, SourceDeclaration original, ChainNodeRef annotations, boolean flag, int kind, ChainMeta source) {
        super(kind, annotations, owner, original, NodeKind.STANDARD, source);
        this.flag = flag;
    }

    public abstract ChainResult createLinked(int kind, ChainNodeRef annotations, ChainContext containing, ChainSpec original, ChainConfig name, ChainMeta source);

    @Override
    public ChainResult createInstance(int kind, ChainNodeRef annotations, ChainContext containing, ChainSpec original, ChainConfig name, ChainMeta source) {
        return createLinked(kind, annotations, containing, original, name, source);
    }
}
