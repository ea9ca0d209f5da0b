package unnamed;

/** Stand-in for kotlinx-serialization's kotlinx.serialization.internal.PrimitiveArrayBuilder. */
public abstract class ArrayBuilder {
    public abstract Object build();

    public abstract void ensureCapacity(int requiredSize);

    public abstract int size();
}
