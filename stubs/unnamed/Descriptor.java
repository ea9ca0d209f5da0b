package unnamed;

/**
 * Stand-in for Compose text's AnnotatedString.Range: an item over [start, end) of the text, with a
 * tag; and (the same name in kotlin-reflect's copies) for a KotlinType with the built-ins it
 * belongs to.
 */
public final class Descriptor {
    public final Object item;
    public final int start;
    public final int end;
    public final String tag;
    public final ResolverContext builtIns;

    public Descriptor(Object item, int start, int end, String tag) {
        this.item = item;
        this.start = start;
        this.end = end;
        this.tag = tag;
        this.builtIns = null;
    }

    public Descriptor(ResolverContext builtIns) {
        this.item = null;
        this.start = 0;
        this.end = 0;
        this.tag = null;
        this.builtIns = builtIns;
    }
}
