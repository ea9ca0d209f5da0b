package unnamed;

/** Stand-in for Compose text's AnnotatedString.Range: an item over [start, end) of the text, with a tag. */
public final class Descriptor {
    public final Object item;
    public final int start;
    public final int end;
    public final String tag;

    public Descriptor(Object item, int start, int end, String tag) {
        this.item = item;
        this.start = start;
        this.end = end;
        this.tag = tag;
    }
}
