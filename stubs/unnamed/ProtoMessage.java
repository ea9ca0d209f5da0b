package unnamed;

/** Stand-in for protobuf-lite's MessageLite: a message that can be sized and written. */
public interface ProtoMessage extends Pagination {
    boolean isInitialized();

    int getSerializedSize();

    void writeTo(CodedOutput output);
}
