package unnamed;

/** Stand-in for kotlin-reflect's TypeAliasConstructorDescriptor. */
public interface ScopedElement {
    ChainElement copyFor(SelectorMapping substitutor);

    ChainLink createChild(ChainContext owner, ChainSource modality, ChainOptions visibility);

    ChainRoot getRoot();

    ScopeView getScope();

    ChainElement getSelectorNode();

    ChainResult createInstance(int kind, ChainNodeRef annotations, ChainContext containing, ChainSpec original, ChainConfig name, ChainMeta source);

    ChainContext getScopeInfo();

    ChainContext cloneNode();

    ChainLink asCopy();
}
