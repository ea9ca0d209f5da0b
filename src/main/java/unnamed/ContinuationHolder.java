/*
 * Abstract base that keeps the given BinaryFunction as its final continuation.
 */
package unnamed;

public abstract class ContinuationHolder {
    public final BinaryFunction continuation;

    public ContinuationHolder(BinaryFunction binaryFunction) {
        this.continuation = binaryFunction;
    }
}
