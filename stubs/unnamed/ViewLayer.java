package unnamed;

/** Stand-in for Compose's GraphicsLayer: a layer drawn by its backend; release() frees the backend. */
public final class ViewLayer {
    public final LayerBackend backend;
    public boolean disposed;

    public ViewLayer(LayerBackend backend) {
        this.backend = backend;
    }

    public void release() {
        backend.release();
    }
}
