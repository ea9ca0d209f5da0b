package unnamed;

/** Stand-in for protobuf-lite's MessageLite where the code only passes a message on. */
public interface Pagination {
}
