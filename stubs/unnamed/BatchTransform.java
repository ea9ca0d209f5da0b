package unnamed;

/** Stand-in for what a KeyEventHandler watches: a state (ValueState) and the source (KeyStateSource) that tells whether a key is held. */
public final class BatchTransform {
    public final Object state;
    public final Object source;

    /** As a lazy list's items(list) builds it: the content type of each item, from its key and the list. */
    public BatchTransform(Object key, Object list, byte kind) {
        this(key, list);
    }

    public BatchTransform(Object state, Object source) {
        this.state = state;
        this.source = source;
    }
}
