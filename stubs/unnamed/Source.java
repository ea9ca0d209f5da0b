package unnamed;

/** Stand-in for the source object that a ResourceWrapper keeps. */
public interface Source {
}
