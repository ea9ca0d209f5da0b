package unnamed;

/** Stand-in for kotlin-reflect's DeserializedCallableMemberDescriptor (a descriptor read from metadata). */
public interface BoundSource {
    Pagination getHandle();

    ContainerSpec getSpec();

    ChangeContext getLayout();

    PathRef getStrategy();

    /** isExternal, isInline, isTailrec and isSuspend of the function. */
    boolean isRoot();

    boolean isCancelable();

    boolean isSticky();

    boolean isDetached();

    ChainResult createChild(int kind, ChainNodeRef annotations, ChainContext containing, ChainSpec original, ChainConfig name, ChainMeta source);
}
