package unnamed;

/** Stand-in for what a KeyEventHandler watches: a state (ValueState) and the source (KeyStateSource) that tells whether a key is held. */
public final class BatchTransform {
    public final Object state;
    public final Object source;

    public BatchTransform(Object state, Object source) {
        this.state = state;
        this.source = source;
    }
}
