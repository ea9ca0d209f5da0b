package unnamed;

/** Stand-in for ExtendableMessage.ExtensionWriter; the message keeps no extension set (see MessageBase). */
public final class ExtensionOutput {
    public final MessageBase message;

    public ExtensionOutput(MessageBase message) {
        this.message = message;
    }

    /** Writes the extension fields numbered below end: there are none apart from the unknown fields. */
    public void writeUpTo(int end, CodedOutput output) {
    }
}
