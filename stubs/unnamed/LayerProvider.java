package unnamed;

/** Stand-in for Compose's GraphicsContext: makes graphics layers and disposes of them. */
public interface LayerProvider {
    ViewLayer create();

    void dispose(ViewLayer layer);
}
