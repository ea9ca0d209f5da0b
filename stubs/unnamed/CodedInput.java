package unnamed;

import com.google.protobuf.CodedInputStream;
import java.io.IOException;

/** Stand-in for protobuf's CodedInputStream: reads through a real protobuf-javalite one. */
public class CodedInput {
    public final CodedInputStream stream;

    public CodedInput(CodedInputStream stream) {
        this.stream = stream;
    }

    public int readTag() throws IOException {
        return stream.readTag();
    }

    public int readInt32() throws IOException {
        return stream.readInt32();
    }

    public boolean readBool() throws IOException {
        return stream.readBool();
    }

    /** Reads a length-delimited message with the parser. */
    public ProtoMessage readMessage(MessageParser parser, ExtensionLookup registry) throws IOException {
        int oldLimit = stream.pushLimit(stream.readRawVarint32());
        ProtoMessage message = parser.parse(this, registry);
        stream.checkLastTagWas(0);
        stream.popLimit(oldLimit);
        return message;
    }

    /** Copies the field of this tag to unknownFields; false at the end of a group. */
    public boolean skipField(int tag, CodedOutput unknownFields) throws IOException {
        return stream.skipField(tag, unknownFields.stream);
    }
}
