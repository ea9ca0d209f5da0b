package unnamed;

/** Stand-in for Compose UI's IntrinsicMeasurable, the child that a node's intrinsic size is asked through. */
public interface Constraints {
}
