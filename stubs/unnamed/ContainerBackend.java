package unnamed;

/** Stand-in for Compose's View-based layer, hosted in a LayerTarget container. */
public final class ContainerBackend extends LayerBackend {
    public final LayerTarget container;

    public ContainerBackend(LayerTarget container) {
        this.container = container;
    }
}
