package unnamed;

import android.view.accessibility.AccessibilityManager;

import com.youjumpijump.R;

/**
 * Runs one cleanup step, chosen by kind, on target. Each case casts target to its own type, so the
 * kind and the target type must agree.
 */
public final class ActionTask implements Action {
  public final byte kind;
  public final Object target;

  public ActionTask(Object obj, byte b) {
    this.kind = b;
    this.target = obj;
  }

  @Override
  public final void run() {
    byte b = this.kind;
    Object obj = this.target;
    switch (b) {
      case 0: {
        // The view is released and its lifecycle tag cleared before it is removed from the window,
        // which happens synchronously.
        FloatingView floatingView = (FloatingView) obj;
        floatingView.release();
        floatingView.setTag(R.id.view_tree_lifecycle_owner, null);
        floatingView.windowManager.removeViewImmediate(floatingView);
        return;
      }
      case 1: {
        KeyStateSource keyStateSource = (KeyStateSource) obj;
        CancellableCont coroutineScope = keyStateSource.continuation;
        // With no continuation present, this case does nothing.
        if (coroutineScope != null) {
          coroutineScope.cancel(null);
          return;
        }
        return;
      }
      case 2: {
        Listener listener = (Listener) obj;
        listener.callback = null;
        return;
      }
      case 3: {
        Binding binding = (Binding) obj;
        Handle handle = binding.handle;
        // The handle is marked inactive before the binding drops its reference to it.
        if (handle != null) {
          handle.active = false;
        }
        binding.handle = null;
        return;
      }
      case 4: {
        Tracker tracker = (Tracker) obj;
        // disposed and the zero count are set before update, so update sees both.
        tracker.disposed = true;
        tracker.count = 0;
        tracker.update();
        return;
      }
      case 5: {
        ((AccessibilityManager) AppHolder.getApp().accessibilityManager.getValue()).removeTouchExplorationStateChangeListener((TouchListener) obj);
        return;
      }
      default: {
        ((DisposableTarget) obj).dispose();
        return;
      }
    }
  }
}
