package unnamed;

/** Stand-in for kotlin-reflect's ClassConstructorDescriptor that a type alias constructor wraps. */
public class SelectorAst {
    public final SelectorAst original;
    public final SelectorMapping mapping;

    public SelectorAst() {
        this(null, SelectorMapping.EMPTY);
    }

    private SelectorAst(SelectorAst original, SelectorMapping mapping) {
        this.original = original;
        this.mapping = mapping;
    }

    /** getOriginal: the constructor this one was substituted from, or itself. */
    public SelectorAst getBase() {
        return original == null ? this : original;
    }

    /** substitute: a copy under the mapping, or this one when the mapping changes nothing. */
    public SelectorAst applyMapping(SelectorMapping mapping) {
        return mapping.isEmpty() ? this : new SelectorAst(getBase(), mapping);
    }
}
