/*
 * A Runnable that picks its job from a kind byte. Kind 0 replays a TouchView's last MotionEvent as
 * a simulated hover or move event. Any other kind polls MainActivity every 1500 ms and opens page
 * 6 when the combined status string changes while page 0 is current.
 */
package unnamed;

import android.view.KeyEvent;
import android.view.MotionEvent;

import com.xiwang.jumper.MainActivity;

public final class DelayedTask implements Runnable {
   public final KeyEvent.Callback target;
   public final byte kind;

   public DelayedTask(byte kind) {
      this(null, kind);
   }

   public DelayedTask(KeyEvent.Callback target, byte kind) {
      this.kind = kind;
      this.target = target;
   }

   @Override
   public final void run() {
      byte kind = this.kind;
      KeyEvent.Callback target = this.target;
      switch (kind) {
         case 0: {
            TouchView view = (TouchView) target;
            // Drops any other pending post of this runnable, so the replay runs once.
            view.removeCallbacks(this);
            MotionEvent lastEvent = view.lastMotionEvent;
            if (lastEvent != null) {
               int actionMasked = lastEvent.getActionMasked();
               // Nothing is replayed after ACTION_HOVER_EXIT (10) or ACTION_UP (1).
               if (actionMasked != 10 && actionMasked != 1) {
                  // Replays the last pointer event as a hover or move event.
                  int action = 7;
                  if (actionMasked != 7) {
                     if (actionMasked != 8) {
                        if (actionMasked != 9) {
                           action = 2;
                        }
                     } else {
                        action = 9;
                     }
                  }
                  view.dispatchSimulatedEvent(lastEvent, action, view.lastEventTime, false);
               }
            }
            return;
         }
         default: {
            MainActivity activity = (MainActivity) target;
            // Joins the three keys with '/' so that a change in any one of them changes the
            // string.
            String status = activity.statusKey() + "/" + MainActivity.sessionKey() + "/" + MainActivity.configKey();
            if (!status.equals(activity.lastStatus)) {
               activity.lastStatus = status;
               if (activity.currentPage == 0) {
                  MainActivity.openPage(activity, 0, 6);
               }
            }
            // Re-posts itself, so polling goes on until it is removed from the handler.
            activity.handler.postDelayed(this, 1500L);
            return;
         }
      }
   }
}
