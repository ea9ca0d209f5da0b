package unnamed;

import java.util.Arrays;

/** Stand-in for Compose runtime's MutableVector: a growable array (content) of which the first size items are used. */
public final class Buffer {
    public Object[] content = new Object[16];
    public int size;

    public void add(Object item) {
        if (size == content.length) {
            content = Arrays.copyOf(content, size * 2);
        }
        content[size++] = item;
    }

    /** Removes the first item equal to the given one; false when there is none. */
    public boolean remove(Object item) {
        for (int index = 0; index < size; index++) {
            if (java.util.Objects.equals(content[index], item)) {
                System.arraycopy(content, index + 1, content, index, size - index - 1);
                content[--size] = null;
                return true;
            }
        }
        return false;
    }
}
