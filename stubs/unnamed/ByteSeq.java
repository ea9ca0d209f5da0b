package unnamed;

import com.google.protobuf.ByteString;

/** Stand-in for protobuf's ByteString: the bytes live in a real protobuf-javalite ByteString. */
public final class ByteSeq {
    public static final ByteSeq EMPTY = new ByteSeq(ByteString.EMPTY);

    public final ByteString bytes;

    public ByteSeq(ByteString bytes) {
        this.bytes = bytes;
    }

    public int size() {
        return bytes.size();
    }

    /** These bytes followed by the other's. */
    public ByteSeq merge(ByteSeq other) {
        return other.bytes.isEmpty() ? this : new ByteSeq(bytes.concat(other.bytes));
    }
}
