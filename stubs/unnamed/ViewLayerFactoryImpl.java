package unnamed;

/** Stand-in for Compose's CanvasDrawScope, handed to a RenderNode-compat layer. */
public final class ViewLayerFactoryImpl {
}
