package unnamed;

/** Stand-in for Compose's drawscope Stroke: line width, miter limit, cap and join; defaults is the constructor's mask of defaulted arguments. */
public final class StrokeStyle {
    public final float width;
    public final float miter;
    public final int cap;
    public final int join;

    public StrokeStyle(float width, float miter, int cap, int join, int defaults) {
        this.width = width;
        this.miter = miter;
        this.cap = cap;
        this.join = join;
    }
}
