/*
 * Reads the platform scroll friction from ViewConfiguration once, at class initialization.
 */
package unnamed;

import android.view.ViewConfiguration;

public abstract class ScrollDefaults {
   public static final float SCROLL_FRICTION = ViewConfiguration.getScrollFriction();
}
