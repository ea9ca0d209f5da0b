package unnamed;

import android.view.View;

/** Stand-in for the attach listener of a ViewLayerFactory: registers its memory callbacks while the view is attached. */
public final class AttachStateListener implements View.OnAttachStateChangeListener {
    public final ViewLayerFactory owner;
    public final byte kind;

    public AttachStateListener(ViewLayerFactory owner, byte kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public void onViewAttachedToWindow(View view) {
        if (!owner.attached) {
            view.getContext().getApplicationContext().registerComponentCallbacks(owner.callbacks);
            owner.attached = true;
        }
    }

    @Override
    public void onViewDetachedFromWindow(View view) {
        if (owner.attached) {
            view.getContext().getApplicationContext().unregisterComponentCallbacks(owner.callbacks);
            owner.attached = false;
        }
    }
}
