package unnamed;

import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.WireFormat;
import java.io.IOException;
import java.io.OutputStream;
import java.io.UncheckedIOException;

/** Stand-in for protobuf's CodedOutputStream: writes through a real protobuf-javalite one. */
public final class CodedOutput {
    public final CodedOutputStream stream;

    private CodedOutput(CodedOutputStream stream) {
        this.stream = stream;
    }

    public static CodedOutput newInstance(OutputStream output, int bufferSize) {
        return new CodedOutput(CodedOutputStream.newInstance(output, bufferSize));
    }

    public static int int32Size(int field, int value) {
        return CodedOutputStream.computeInt32Size(field, value);
    }

    public static int messageSize(int field, ProtoMessage message) {
        int size = message.getSerializedSize();
        return CodedOutputStream.computeTagSize(field) + CodedOutputStream.computeUInt32SizeNoTag(size) + size;
    }

    /**
     * Where protobuf's writeInt32, writeMessage and writeRawBytes throw a checked IOException,
     * these methods rethrow it as UncheckedIOException.
     */
    public void writeInt32(int field, int value) {
        try {
            stream.writeInt32(field, value);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public void writeMessage(int field, ProtoMessage message) {
        try {
            stream.writeTag(field, WireFormat.WIRETYPE_LENGTH_DELIMITED);
            stream.writeUInt32NoTag(message.getSerializedSize());
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        message.writeTo(this);
    }

    public void writeRaw(ByteSeq bytes) {
        try {
            stream.writeRawBytes(bytes.bytes);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public void flush() throws IOException {
        stream.flush();
    }
}
