/*
 * Draws a vector path built from a list of frames, first filling it with the track brush and then
 * stroking it with the thumb brush. draw rebuilds the path from frames only while needsReset is
 * set. It rebuilds the cached StrokeStyle only while needsEffectReset is set or no style exists.
 * Code that changes frames or stroke settings must therefore set the matching flag before the next
 * draw.
 */
package unnamed;

import java.util.List;

public final class AnimatedIndicator extends VectorNode {
    public BrushSpec thumbPainter;
    public StrokeStyle thumbEffect;
    public FillBrush trackPainter;
    public List frames;
    public float thumbOpacity;
    public int repeatCount;
    public int repeatMode;
    public float strokeWidth;
    public float trackAlpha;
    public boolean dirty;
    /**
     * Path object created once in the constructor; every reset passes this same object to
     * PathParser.toPath, so currentState normally points at it.
     */
    public final PathRef initialState;
    public PathRef currentState;
    public float trackOpacity = 1.0f;
    public boolean needsReset;
    public boolean needsEffectReset;

    public AnimatedIndicator() {
        frames = EmptyListObject.INSTANCE;
        thumbOpacity = 1.0f;
        repeatCount = 0;
        repeatMode = 0;
        strokeWidth = 4.0f;
        needsReset = true;
        needsEffectReset = true;
        initialState = PathFactory.create();
        currentState = initialState;
        DispatchingSupplier drawInto = new DispatchingSupplier((byte) 13);
        LazyUtils.lazy(LazyMode.NONE, drawInto);
    }

    @Override
    public final void draw(PaintScope drawScope) {
        boolean needsReset = this.needsReset;
        PathRef initialState = this.initialState;
        if (needsReset) {
            PathParser.toPath(frames, initialState);
            this.currentState = initialState;
        } else if (this.dirty) {
            this.currentState = initialState;
        }
        // Both flags are cleared on every draw, so one reset request causes exactly one rebuild,
        // however many frames are drawn afterwards.
        this.needsReset = false;
        this.dirty = false;
        FillBrush trackPainter = this.trackPainter;
        if (trackPainter != null) {
            // The fill pass uses trackOpacity and no stroke style, and it runs before the thumb
            // pass so the stroke is painted on top of the fill.
            PaintScope.drawPath(drawScope, this.currentState, trackPainter, this.trackOpacity, null, 56);
        }
        BrushSpec thumbPainter = this.thumbPainter;
        if (thumbPainter != null) {
            StrokeStyle thumbEffect = this.thumbEffect;
            // The style is cached across draws. With strokeWidth 4 and no flag set, the one built
            // on the first draw is reused until needsEffectReset is raised again.
            if (this.needsEffectReset || thumbEffect == null) {
                thumbEffect = new StrokeStyle(this.trackAlpha, this.strokeWidth, this.repeatCount, this.repeatMode, 16);
                this.thumbEffect = thumbEffect;
                this.needsEffectReset = false;
            }
            PaintScope.drawPath(drawScope, this.currentState, thumbPainter, this.thumbOpacity, thumbEffect, 48);
        }
    }

    @Override
    public final String toString() {
        return this.initialState.toString();
    }
}
