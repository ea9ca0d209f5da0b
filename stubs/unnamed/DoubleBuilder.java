package unnamed;

import java.util.Arrays;

/** Stand-in for kotlinx-serialization's kotlinx.serialization.internal.DoubleArrayBuilder: a growable double[]. */
public final class DoubleBuilder extends ArrayBuilder {
    /**
     * Starts null and is set only by direct assignment, unlike the library's builder, whose
     * constructor takes its starting array.
     */
    public double[] array;
    public int position;

    @Override
    public Object build() {
        return Arrays.copyOf(this.array, this.position);
    }

    @Override
    public void ensureCapacity(int requiredSize) {
        if (this.array.length < requiredSize) {
            this.array = Arrays.copyOf(this.array, Math.max(requiredSize, this.array.length * 2));
        }
    }

    @Override
    public int size() {
        return this.position;
    }
}
