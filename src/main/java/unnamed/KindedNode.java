/*
 * A continuation tagged with a kind, which is narrowed to a byte, so values outside -128..127 wrap
 * (200 becomes -56). toString renders the lambda form through ReflectionHelper when no completion
 * is attached.
 */
package unnamed;

public abstract class KindedNode extends BaseContinuation implements KindProvider {
    //fields
    public final byte kind;

    //constructor w/int
    public KindedNode(int kind, CoroutineContinuation continuation) {
        super(continuation);
        this.kind = (byte) kind;
    }

    @Override
    public final int getKind() {
        return kind;
    }

    @Override
    public final String toString() {
        return completion == null
                ? ReflectionHelper.INSTANCE.renderLambda(this) : super.toString();
    }
}
