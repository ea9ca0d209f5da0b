package unnamed;

/** Stand-in for Compose runtime's GroupSourceInformation, the source information of a group. */
public interface Scope {
}
