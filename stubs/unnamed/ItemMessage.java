/*
 * Parses only field 1 (tag 8) as id, and skipField copies every other field into unknownFields,
 * which writeTo emits unchanged after id.
 */
package unnamed;

import java.io.IOException;

/**
 * Stand-in for the generated message in ItemListMessage's field 2 (an annotation of Kotlin's
 * metadata): required int32 id = 1; every other field is kept as unknown bytes.
 */
public final class ItemMessage implements ProtoMessage {
    public static final MessageParser PARSER = new MessageParser(MessageParser.ITEM);

    public int bitField0;
    public int id;
    public ByteSeq unknownFields = ByteSeq.EMPTY;

    public ItemMessage(CodedInput input, ExtensionLookup registry) throws IOException {
        ByteSeqOutput unknown = new ByteSeqOutput();
        CodedOutput coded = CodedOutput.newInstance(unknown, 1);
        boolean done = false;
        while (!done) {
            int tag = input.readTag();
            if (tag == 8) {
                bitField0 |= 1;
                id = input.readInt32();
            } else {
                done = tag == 0 || !input.skipField(tag, coded);
            }
        }
        coded.flush();
        unknownFields = unknown.toByteSeq();
    }

    @Override
    public boolean isInitialized() {
        return (bitField0 & 1) == 1;
    }

    @Override
    public int getSerializedSize() {
        return ((bitField0 & 1) == 1 ? CodedOutput.int32Size(1, id) : 0) + unknownFields.size();
    }

    @Override
    public void writeTo(CodedOutput output) {
        if ((bitField0 & 1) == 1) {
            output.writeInt32(1, id);
        }
        output.writeRaw(unknownFields);
    }
}
