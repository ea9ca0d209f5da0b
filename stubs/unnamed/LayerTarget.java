package unnamed;

/** Stand-in for the container (Compose's DrawChildContainer) that View-based layers live in. */
public interface LayerTarget {
}
