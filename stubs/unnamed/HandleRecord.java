package unnamed;

/** Stand-in for kotlin-reflect's ProtoBuf.Constructor (a metadata message) of a deserialized constructor. */
public class HandleRecord implements Pagination {
}
