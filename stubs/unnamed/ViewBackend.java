package unnamed;

/** Stand-in for Compose's RenderNode-compat layer (below API 29), drawn for the given owner view. */
public final class ViewBackend extends LayerBackend {
    public final TouchView owner;

    public ViewBackend(TouchView owner, ViewFactory canvasHolder, ViewLayerFactoryImpl drawScope) {
        this.owner = owner;
    }
}
