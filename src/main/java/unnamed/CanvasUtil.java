/*
 * Holds one Canvas created at class load, and extracts the Canvas from a CanvasHolder, which must
 * be a CanvasWrapper.
 */
package unnamed;

import android.graphics.Canvas;

public abstract class CanvasUtil {
  public static final Canvas canvas;
  static {
    Canvas canvas2 = new Canvas();
    canvas = canvas2;
  }

  public static final Canvas getCanvas(CanvasHolder canvasHolder) {
    // A null holder throws NullPointerException here; a holder of any other type throws
    // ClassCastException at the cast.
    canvasHolder.getClass();
    return ((CanvasWrapper) canvasHolder).canvas;
  }
}
