package unnamed;

/** Stand-in for Compose's RenderNode layer (API 29 and up). */
public final class NodeBackend extends LayerBackend {
}
