package unnamed;

/** Stand-in for Compose's CanvasHolder, handed to a RenderNode-compat layer. */
public final class ViewFactory {
}
