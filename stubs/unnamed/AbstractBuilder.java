package unnamed;

/** Stand-in for protobuf-lite's GeneratedMessageLite.ExtendableBuilder (no extension set, see MessageBase). */
public abstract class AbstractBuilder extends BaseExpression {
    /** Merges the message's extension fields: it has none apart from the unknown fields. */
    protected final void mergeExtensions(Message message) {
    }
}
