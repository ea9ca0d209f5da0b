package unnamed;

/** Stand-in for protobuf-lite's MessageLite.Builder. */
public interface ExpressionNode {
    /** Builds the message, failing when a required field is missing. */
    Pagination build();
}
