package unnamed;

import java.util.Arrays;

public final class LongArrayBuilder extends ArrayBuilder {
    public long[] elements;
    public int size;

    @Override
    public final Object build() {
        // A copy trimmed to size, so later writes to elements do not change the built array.
        return Arrays.copyOf(elements, size);
    }

    @Override
    public final void ensureCapacity(int requiredSize) {
        long[] localElements = elements;
        if (localElements.length >= requiredSize) {
            return;
        }
        // Grows to at least double the current length, e.g. length 8 needing 9 becomes 16.
        int newSize = localElements.length * 2;
        if (requiredSize < newSize) {
            requiredSize = newSize;
        }
        long[] newElements = Arrays.copyOf(localElements, requiredSize);
        elements = newElements;
    }

    @Override
    public final int size() {
        return size;
    }

}
