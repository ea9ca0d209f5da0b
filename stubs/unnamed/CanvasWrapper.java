package unnamed;

import android.graphics.Canvas;

/** Stand-in for Compose's AndroidCanvas: a CanvasHolder that draws on an android.graphics.Canvas. */
public class CanvasWrapper implements CanvasHolder {
    public Canvas canvas;

    public CanvasWrapper(Canvas canvas) {
        this.canvas = canvas;
    }
}
