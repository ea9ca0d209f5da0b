package unnamed;

/**
 * Stand-in for Compose's DrawScope as a vector path draws in it: drawPath with a brush (FillBrush or
 * BrushSpec), an alpha, and a stroke style (null fills). The static form is drawPath with defaults.
 */
public abstract class PaintScope {
    public abstract void drawPath(PathRef path, Object brush, float alpha, StrokeStyle style);

    public static void drawPath(PaintScope scope, PathRef path, Object brush, float alpha, StrokeStyle style, int defaults) {
        scope.drawPath(path, brush, alpha, style);
    }
}
