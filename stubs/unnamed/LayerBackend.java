package unnamed;

/** Stand-in for Compose's GraphicsLayerImpl, what draws a graphics layer; Compose's drawing is not run here, release() only marks it released. */
public abstract class LayerBackend {
    public boolean released;

    public void release() {
        released = true;
    }
}
