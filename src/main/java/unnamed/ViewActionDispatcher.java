/*
 * Applies an incoming value to a FloatingView, with the action byte fixed at construction choosing
 * how: 0 resizes the popup content and relayouts, 1 installs resolved content, and any other value
 * runs an Initializer on the view's handler thread. Every path returns Unit.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;
import kotlin.Unit;

public final class ViewActionDispatcher implements ValueTransformer {
   public final byte action;
   public final FloatingView view;

   public ViewActionDispatcher(FloatingView view, byte action) {
      this.action = action;
      this.view = view;
   }

   @Override
   public final Object transform(Object value) {
      byte action = this.action;
      Unit unit = Unit.INSTANCE;
      FloatingView view = this.view;
      switch (action) {
         case 0:
            view.setPopupContentSize_fhxjrPA((Dimension)value);
            // Runs after the size is stored so the relayout sees the new dimension.
            view.updateLayout();
            break;
         case 1:
            ContentSource content = ((ContentSource)value).resolved();
            // Throws NullPointerException here if resolved() returned null, before setContent is
            // reached.
            content.getClass();
            view.setContent(content);
            break;
         default:
            Initializer task = (Initializer)value;
            Handler handler = view.getHandler();
            Looper looper;
            if (handler != null) {
               looper = handler.getLooper();
            } else {
               looper = null;
            }

            // Run directly when already on the view's thread, otherwise post it there.
            if (looper == Looper.myLooper()) {
               task.get();
            } else {
               Handler postHandler = view.getHandler();
               // With no handler, the task is dropped without running.
               if (postHandler != null) {
                  postHandler.post(new MainThreadTask(task, (byte)2));
               }
            }
            break;
      }

      return unit;
   }
}
