package unnamed;

import java.io.IOException;

/**
 * Stand-in for protobuf-lite's GeneratedMessageLite.ExtendableMessage. It keeps no extension
 * set: nothing in the app registers an extension, so fields in an extension range are kept with
 * the unknown fields and written back with them.
 */
public abstract class MessageBase implements ProtoMessage, Message {
    protected MessageBase() {
    }

    protected MessageBase(BaseExpression builder) {
    }

    /** Reads a field the message does not declare into unknownFields; false ends the message. */
    protected boolean parseField(CodedInput input, CodedOutput unknownFields, ExtensionLookup registry, int tag) throws IOException {
        return input.skipField(tag, unknownFields);
    }

    /** Makes the extension set read-only: there is none. */
    protected void freezeExtensions() {
    }

    /** With no extension set, every extension is initialized. */
    protected boolean extensionsInitialized() {
        return true;
    }

    /** Extension fields take no bytes apart from the unknown fields. */
    protected int extensionsSize() {
        return 0;
    }

    public abstract ProtoMessage getDefaultInstance();

    public abstract BaseExpression newBuilderForType();

    public abstract BaseExpression toBuilder();
}
