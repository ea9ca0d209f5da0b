/*
 * Creates and disposes drawing layers for a host view, choosing a backend by platform level: a
 * node backend on API 29 and up, otherwise a view-based backend while canUseRenderNode holds, and
 * a child container group as the last resort. The container group is created on first need, added
 * to the view and reused afterwards. create and dispose run under the same lock. When the view is
 * already attached at construction, component callbacks are registered on the application context,
 * guarded by attached so this path registers them once, and an attach-state listener is added in
 * every case.
 */
package unnamed;

import android.content.Context;
import android.os.Build;
import android.view.View;

import com.youjumpijump.R;

public final class ViewLayerFactory implements LayerProvider {
    /**
     * Process-wide: once a ViewBackend constructor throws, this becomes false and later creates on
     * older platforms go straight to the container backend.
     */
    public static boolean canUseRenderNode = true;
    public ComposeViewGroup layer;
    public final TouchView view;
    public final Object lock;
    public final LayerCallbacks callbacks;
    public boolean attached;

    public ViewLayerFactory(TouchView view) {
        this.view = view;
        this.lock = new Object();
        this.callbacks = new LayerCallbacks();
        if (view.isAttachedToWindow()) {
            Context context = view.getContext();
            if (!this.attached) {
                context.getApplicationContext().registerComponentCallbacks(this.callbacks);
                this.attached = true;
            }
        }
        view.addOnAttachStateChangeListener(new AttachStateListener(this, (byte) 0));
    }

    @Override
    public final void dispose(ViewLayer layer) {
        synchronized (this.lock) {
            // The disposed flag makes release run once even if dispose is called repeatedly for
            // the same layer.
            if (!layer.disposed) {
                layer.disposed = true;
                layer.release();
            }
        }
    }

    @Override
    public final ViewLayer create() {
        ViewLayer viewLayer;
        synchronized (this.lock) {
            View view = this.view;
            int sdk = Build.VERSION.SDK_INT;
            if (sdk >= 29) {
                view.getUniqueDrawingId();
            }

            LayerBackend backend;
            if (sdk >= 29) {
                backend = new NodeBackend();
            } else if (canUseRenderNode) {
                try {
                    backend = new ViewBackend(this.view, new ViewFactory(), new ViewLayerFactoryImpl());
                } catch (Throwable e) {
                    canUseRenderNode = false;
                    backend = new ContainerBackend(this.getOrCreateLayer(this.view));
                }
            } else {
                backend = new ContainerBackend(this.getOrCreateLayer(this.view));
            }

            viewLayer = new ViewLayer(backend);
        }

        return viewLayer;
    }

    /**
     * Not synchronized itself; create calls it while holding the lock, so the group is created and
     * added to the view at most once there.
     */
    public final LayerTarget getOrCreateLayer(TouchView view) {
        ComposeViewGroup current = this.layer;
        if (current == null) {
            Context context = view.getContext();
            ComposeViewGroup created = new ComposeViewGroup(context);
            created.setClipChildren(false);
            created.setClipToPadding(false);
            // The group is tagged with hide_graphics_layer_in_inspector_tag set to true, and
            // clipping is off so children can draw outside its bounds.
            created.setTag(R.id.hide_graphics_layer_in_inspector_tag, Boolean.TRUE);
            // Index -1 appends the group after the view's existing children.
            view.addView(created, -1);
            this.layer = created;
            return created;
        } else {
            return current;
        }
    }
}
