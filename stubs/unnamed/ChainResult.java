package unnamed;

/**
 * Stand-in for kotlin-reflect's FunctionDescriptorImpl: a function descriptor with its kind,
 * annotations, containing declaration, original, name, source, return type (root), modality and
 * visibility, and the copy machinery (newBuilder, build, withSelectorFor = substitute).
 */
public abstract class ChainResult implements ChainSpec, ChainLink, ChainElement {
    public final int kind;
    public final ChainNodeRef annotations;
    public final ChainContext containing;
    public final ChainSpec original;
    public final ChainConfig name;
    public final ChainMeta source;
    public ChainRoot root;
    public ChainSource modality;
    public ChainOptions visibility;

    protected ChainResult(int kind, ChainNodeRef annotations, ChainContext containing, ChainSpec original, ChainConfig name, ChainMeta source) {
        this.kind = kind;
        this.annotations = annotations;
        this.containing = containing;
        this.original = original;
        this.name = name;
        this.source = source;
    }

    /** createSubstitutedCopy: a new descriptor of this class. */
    public abstract ChainResult createInstance(int kind, ChainNodeRef annotations, ChainContext containing, ChainSpec original, ChainConfig name, ChainMeta source);

    /** getOriginal: the descriptor this one was copied from, or itself. */
    public ChainSpec getCopy() {
        return original == null ? this : original;
    }

    public ChainBuilder newBuilder(SelectorMapping mapping) {
        return new ChainBuilder(this, mapping);
    }

    /** The copy that the builder describes, its return type substituted. */
    public ChainResult build(ChainBuilder builder) {
        ChainResult copy = createInstance(builder.mode, annotations, builder.context, builder.inherit ? getCopy() : null, name, source);
        copy.modality = builder.source;
        copy.visibility = builder.options;
        copy.root = root == null ? null : builder.mapping.apply(root);
        return copy;
    }

    /** substitute: this descriptor when the mapping changes nothing, else a copy that keeps the original. */
    public ChainSpec withSelectorFor(SelectorMapping mapping) {
        return mapping.isEmpty() ? this : build(newBuilder(mapping));
    }
}
