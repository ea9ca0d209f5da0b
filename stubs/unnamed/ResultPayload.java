package unnamed;

/** Stand-in for the value that a ResultHandler receives; nothing reads a member of it. */
public interface ResultPayload {
}
