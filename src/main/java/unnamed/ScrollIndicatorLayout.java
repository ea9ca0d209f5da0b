/*
 * A LinearLayout that draws a rounded highlight behind its children and lets the user drag it
 * along the layout's axis. The fractional child index position is turned into pixels using a slot
 * size: the width split evenly when horizontal, or the first child's height (68dp before it is
 * measured) when vertical. Once onInterceptTouchEvent has claimed a move as a drag, onTouchEvent
 * updates position and dragPosition and reports each move to onSelectListener. On release it snaps
 * to the nearest index through animateTo and reports that index to onReleaseListener.
 */
package unnamed;

import android.animation.ValueAnimator;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewParent;
import android.view.animation.DecelerateInterpolator;
import android.widget.LinearLayout;

import com.xiwang.jumper.MainActivity;

public final class ScrollIndicatorLayout
extends LinearLayout {
    public final MainActivity activity;
    /**
     * The system distance in pixels that a move must exceed before it counts as a drag.
     */
    public final int touchSlop;
    public final Paint paint;
    public final RectF rect;
    /**
     * Fractional child index of the highlight, where 0 is the first child; drag moves keep it
     * between 0 and the last index.
     */
    public float position;
    public boolean dragging;
    public float downX;
    public float downY;
    /**
     * The raw touch coordinate along the axis during a drag; it is null whenever a drag is not in
     * progress.
     */
    public Float dragPosition;
    /**
     * Receives the fractional position on each drag move.
     */
    public SelectionListener onSelectListener;
    /**
     * Receives the snapped, clamped index when a drag is released.
     */
    public SelectionListener onReleaseListener;
    /**
     * The last animation started here; the next animateTo cancels it.
     */
    public ValueAnimator animator;

    public ScrollIndicatorLayout(MainActivity activity, MainActivity context) {
        super(context);
        this.activity = activity;
        this.touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        // Flag 1 turns on anti-aliasing, so the rounded corners are smooth.
        Paint paint = new Paint(1);
        paint.setColor(activity.getIndicatorColor());
        this.paint = paint;
        this.rect = new RectF();
    }

    public final void animateTo(int index) {
        ValueAnimator running = this.animator;
        if (running != null) {
            running.cancel();
        }
        this.dragPosition = null;
        float target = index;
        // Before the first layout the highlight jumps straight to the target and redraws, with no
        // animation.
        if (!this.isLaidOut()) {
            this.position = target;
            this.invalidate();
            return;
        }
        float current = this.position;
        // An equal target starts nothing; any running animation has already been cancelled above.
        if (current == target) {
            return;
        }
        ValueAnimator animator = ValueAnimator.ofFloat(current, target);
        animator.setDuration(260L);
        animator.setInterpolator(new DecelerateInterpolator());
        animator.addUpdateListener(new AnimationUpdater(this));
        animator.start();
        this.animator = animator;
    }

    @Override
    public final void dispatchDraw(Canvas canvas) {
        MainActivity activity = this.activity;
        Paint paint = this.paint;
        // The color is read again on every draw, so a changed indicator color shows on the next
        // frame.
        paint.setColor(activity.getIndicatorColor());
        if (this.getChildCount() > 0 && this.getWidth() > 0) {
            boolean horizontal = this.getOrientation() == 0;
            View first = this.getChildAt(0);
            View last = this.getChildAt(this.getChildCount() - 1);
            Float dragged = null;
            float slot;
            if (horizontal) {
                // For example, a width of 400 with 4 children gives slots of 100.
                slot = (float)this.getWidth() / this.getChildCount();
            } else {
                int height = first.getHeight();
                Integer measuredHeight = height > 0 ? Integer.valueOf(height) : null;
                slot = measuredHeight != null ? measuredHeight.intValue() : activity.dpToPx(68);
            }
            // With position 1.5 and a slot of 100, a horizontal center is 200; a vertical one is
            // also offset by the first child's top.
            float center = horizontal ? (this.position + 0.5f) * slot : first.getTop() + (this.position + 0.5f) * slot;
            if (this.dragging) {
                dragged = this.dragPosition;
            }
            // Keep the highlight inside the first and last child.
            float clamped;
            if (horizontal) {
                float start = dragged != null ? dragged.floatValue() : center;
                float half = slot / 2.0f;
                // With slots of 100, children at 0..400 clamp the center to 50..350, so a drag
                // past either end stops at the end child.
                clamped = ContextExt.clampTo(start, first.getLeft() + half, last.getRight() - half);
            } else {
                float start = dragged != null ? dragged.floatValue() : center;
                float half = slot / 2.0f;
                clamped = ContextExt.clampTo(start, first.getTop() + half, last.getBottom() - half);
            }
            RectF rect = this.rect;
            if (horizontal) {
                // The highlight is 8dp narrower than a slot, leaving 4dp each side, and is inset
                // 4dp from the first child's top and bottom.
                float left = clamped - (slot - activity.dpToPx(8)) / 2.0f;
                int top = first.getTop();
                rect.set(left, activity.dpToPx(4) + top, (slot - activity.dpToPx(8)) / 2.0f + clamped, first.getBottom() - activity.dpToPx(4));
            } else {
                // Vertically the highlight spans the full width less 4dp on each side, and is a
                // slot minus 8dp tall.
                rect.set(activity.dpToPx(4), clamped - (slot - activity.dpToPx(8)) / 2.0f, this.getWidth() - activity.dpToPx(4), (slot - activity.dpToPx(8)) / 2.0f + clamped);
            }
            float radius = activity.dpToPx(horizontal ? 22 : 18);
            canvas.drawRoundRect(rect, radius, radius, paint);
        }
        // The children are drawn after the highlight, so they appear on top of it.
        super.dispatchDraw(canvas);
    }

    @Override
    public final boolean onInterceptTouchEvent(MotionEvent event) {
        int action = event.getActionMasked();
        // Action codes: 0 is down, 1 is up, 2 is move and 3 is cancel.
        if (action != 0) {
            if (action == 2) {
                float dx = event.getX() - this.downX;
                float dy = event.getY() - this.downY;
                boolean horizontal = this.getOrientation() == 0;
                float along = horizontal ? Math.abs(dx) : Math.abs(dy);
                float across = horizontal ? Math.abs(dy) : Math.abs(dx);
                // Take over the gesture once it moves mainly along the layout's axis.
                if (along > this.touchSlop && along > across * 1.15f) {
                    // The along distance must beat the across distance by 15%: along 30 with
                    // across 26 (29.9) drags if past the slop, while across 27 (31.05) does not.
                    this.dragging = true;
                    ViewParent parent = this.getParent();
                    if (parent != null) {
                        // Stops ancestors from stealing the rest of this gesture, so later moves
                        // come here.
                        parent.requestDisallowInterceptTouchEvent(true);
                    }
                    return true;
                }
            }
            return false;
        }
        // A down only records the start point and resets dragging; returning false lets the
        // children still receive the gesture.
        this.downX = event.getX();
        this.downY = event.getY();
        this.dragging = false;
        return false;
    }

    @Override
    public final void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // Redraws so the highlight follows the new child bounds.
        this.invalidate();
    }

    @Override
    public final boolean onTouchEvent(MotionEvent motionEvent) {
        this.getOrientation();
        switch (motionEvent.getActionMasked()) {
            case 3: {
                // A cancel during a drag snaps to the nearest index but does not call
                // onReleaseListener.
                if (!this.dragging) {
                    return super.onTouchEvent(motionEvent);
                }
                this.dragPosition = null;
                this.animateTo(MathExt.roundToInt(this.position));
                this.dragging = false;
                return true;
            }
            case 2: {
                if (this.dragging) {
                    float coordinate = this.getOrientation() == 0 ? motionEvent.getX() : motionEvent.getY();
                    float index;
                    if (this.getChildCount() != 0) {
                        boolean horizontal = this.getOrientation() == 0;
                        View view = this.getChildAt(0);
                        float slot;
                        if (horizontal) {
                            slot = (float)this.getWidth() / this.getChildCount();
                        } else {
                            int height = view.getHeight();
                            Integer measuredHeight = height > 0 ? Integer.valueOf(height) : null;
                            int size = measuredHeight != null ? measuredHeight.intValue() : this.activity.dpToPx(68);
                            slot = size;
                        }
                        // A zero or negative slot, such as when the width is 0, maps to index 0
                        // instead of dividing by it.
                        if (!(slot <= 0.0f)) {
                            // The half-slot shift makes a touch at a slot's center an integer:
                            // with a slot of 100, left 0 and x 250, this gives 2.5 - 0.5 = 2.0.
                            index = (coordinate - (horizontal ? view.getLeft() : view.getTop())) / slot - 0.5f;
                        } else {
                            index = 0.0f;
                        }
                    } else {
                        index = 0.0f;
                    }
                    int lastIndex = this.getChildCount() - 1;
                    // With no children both bounds are 0, so position becomes 0.
                    this.position = ContextExt.clampTo(index, 0.0f, lastIndex >= 0 ? lastIndex : 0);
                    // Kept unclamped; dispatchDraw keeps the drawn highlight inside the children.
                    this.dragPosition = this.getOrientation() == 0 ? motionEvent.getX() : motionEvent.getY();
                    SelectionListener listener = this.onSelectListener;
                    if (listener != null) {
                        listener.invoke(this.position);
                    }
                    this.invalidate();
                }
                // Every move is consumed, even when not dragging, so the gesture stays with this
                // view.
                return true;
            }
            case 1: {
                if (this.dragging) {
                    int rounded = MathExt.roundToInt(this.position);
                    int lastIndex = this.getChildCount() - 1;
                    // For example, 2.4 rounds to 2, and the index is held between 0 and the last
                    // child.
                    int target = ContextExt.clampTo(rounded, 0, lastIndex < 0 ? 0 : lastIndex);
                    this.dragPosition = null;
                    this.animateTo(target);
                    SelectionListener listener = this.onReleaseListener;
                    if (listener != null) {
                        listener.invoke(target);
                    }
                    this.dragging = false;
                    return true;
                }
                // A release without a drag is left unhandled.
                return false;
            }
            case 0: {
                this.downX = motionEvent.getX();
                this.downY = motionEvent.getY();
                // Claiming the down makes the rest of the gesture come to this view when no child
                // took it.
                return true;
            }
            default: {
                return super.onTouchEvent(motionEvent);
            }
        }
    }
}
