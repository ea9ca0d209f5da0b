package unnamed;

import android.content.Context;
import android.view.MotionEvent;
import android.widget.FrameLayout;

/**
 * Stand-in for Compose's AndroidComposeView as the owner view of graphics layers, and as the view
 * that replays its last motion event (DelayedTask kind 0).
 */
public class TouchView extends FrameLayout {
    /** The last motion event the view handled (Compose's previousMotionEvent). */
    public MotionEvent lastMotionEvent;

    /** The time of the last layout (Compose's relayoutTime). */
    public long lastEventTime;

    public TouchView(Context context) {
        super(context);
    }

    /** Sends a copy of [event] with [action] and [eventTime] through the view, as Compose's sendSimulatedEvent. */
    public void dispatchSimulatedEvent(MotionEvent event, int action, long eventTime, boolean forceHover) {
        MotionEvent copy = MotionEvent.obtain(event.getDownTime(), eventTime, action, event.getX(), event.getY(), event.getMetaState());
        try {
            dispatchGenericMotionEvent(copy);
        } finally {
            copy.recycle();
        }
    }
}
