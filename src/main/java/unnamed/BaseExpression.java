/*
 * Abstract base for expression nodes: subclasses merge state from an Input with an
 * ExtensionRegistry or from a Message, and expose type information.
 */
package unnamed;

public abstract class BaseExpression implements Cloneable, ExpressionNode {
    /**
     * Each instance starts with no unknown fields.
     */
    public ByteSeq unknownFields = ByteSeq.EMPTY;

    public abstract BaseExpression mergeFrom(Input input, ExtensionRegistry extensionRegistry);

    public abstract BaseExpression mergeFrom(Message message);

    public abstract Pagination getTypeInfo();
}
