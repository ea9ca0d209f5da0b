package unnamed;

import java.io.IOException;

/** Stand-in for the merged protobuf parsers (an R8 lambda group): the kind picks the message read. */
public final class MessageParser {
    public static final byte ITEM = 12;
    public static final byte ITEM_LIST = 13;

    public final byte kind;

    public MessageParser(byte kind) {
        this.kind = kind;
    }

    public ProtoMessage parse(CodedInput input, ExtensionLookup registry) throws IOException {
        return kind == ITEM_LIST ? new ItemListMessage(input, registry) : new ItemMessage(input, registry);
    }
}
