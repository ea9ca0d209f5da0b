package unnamed;

import android.view.accessibility.AccessibilityManager;

/** Stand-in for the touch-exploration listener that a disposer removes (ActionTask kind 5). */
public interface TouchListener extends AccessibilityManager.TouchExplorationStateChangeListener {
}
