package unnamed;

/** Stand-in for Compose UI's VNode, a node of a vector image that draws itself in a PaintScope. */
public abstract class VectorNode {
    public abstract void draw(PaintScope drawScope);
}
