package unnamed;

/** Stand-in for kotlin-reflect's TypeTable of deserialized metadata. */
public class PathRef {
}
