package unnamed;

/** Stand-in for Compose UI's DefaultIntrinsicMeasurable: wraps a measurable with the intrinsic size (min or max, width or height) asked for. */
public final class IntrinsicRequest implements Constraints {
    public final Constraints measurable;
    public final IntrinsicSizing sizing;
    public final Dimension dimension;

    public IntrinsicRequest(Constraints measurable, IntrinsicSizing sizing, Dimension dimension, byte kind) {
        this.measurable = measurable;
        this.sizing = sizing;
        this.dimension = dimension;
    }
}
