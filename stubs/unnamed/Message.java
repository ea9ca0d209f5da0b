package unnamed;

/** Stand-in for protobuf-lite's GeneratedMessageLite, the type a builder merges from. */
public interface Message extends Pagination {
}
