package unnamed;

/** Stand-in for Compose UI's DelegatableNode, the base of the node interfaces. */
public interface IntrinsicParent {
}
