package unnamed;

public final class LongSparseArray {
    public final int size;
    public final long[] keys;
    public final Object[] values;

    public LongSparseArray(int size, long[] keys, Object[] values) {
        this.size = size;
        this.keys = keys;
        this.values = values;
    }

    /**
     * Binary search over the first size keys, which must be ascending; returns the key's index
     * when found, a negative value when absent, and -1 when empty.
     */
    public final int indexOfKey(long key) {
        int index = this.size - 1;
        if (index != -1) {
            long[] keys = this.keys;
            if (index != 0) {
                int lower = 0;
                while (lower <= index) {
                    // The unsigned shift keeps the midpoint non-negative even if lower + index
                    // overflows int.
                    int middle = (lower + index) >>> 1;
                    long compared = keys[middle] - key;
                    if (compared < 0) {
                        lower = middle + 1;
                    } else if (compared <= 0) {
                        return middle;
                    } else {
                        index = middle - 1;
                    }
                }
                // Absent key: encodes the insertion point, e.g. lower 2 gives -3.
                return -(lower + 1);
            }

            long lowKey = keys[0];
            if (lowKey == key) {
                return 0;
            }
            if (lowKey > key) {
                return -1;
            }

            return -(1 + 1);
        }
        return -1;
    }

/**
 * Returns a new array with the key inserted in key order and leaves this one unchanged; entries
 * with null values are not copied, so newSize is the non-null count plus one.
 */
public final LongSparseArray put(long key, Object value) {
        Object[] currentValues = this.values;
        int size = 0;

        for (Object value1 : currentValues) {
            if (value1 != null) size++;
        }

        int newSize = size + 1;
        long[] newKeys = new long[newSize];
        Object[] newValues = new Object[newSize];

        // Reached only when no non-null values exist, so the result holds just the new entry.
        if (newSize <= 1) {
            newKeys[0] = key;
            newValues[0] = value;
        } else {
            int oldIndex = 0;
            int newIndex = 0;

            // Copy existing entries whose keys are not greater than the given key
            while (newIndex < newSize && oldIndex < this.size) {
                long oldKey = this.keys[oldIndex];
                Object oldValue = currentValues[oldIndex];
                // Strictly greater, so an existing equal key is copied first and the new entry
                // follows it; duplicates are kept, not replaced.
                if (oldKey > key) {
                    // Insert the new key after copying entries with smaller keys.
                    newKeys[newIndex] = key;
                    newValues[newIndex] = value;
                    newIndex++;
                    break;
                }
                if (oldValue != null) {
                    newKeys[newIndex] = oldKey;
                    newValues[newIndex] = oldValue;
                    newIndex++;
                }
                oldIndex++;
            }

            // Every old entry was copied, and size equals the number copied, so the new entry
            // lands right after them.
            if (oldIndex == this.size) {
                // No entry with key greater than given key - append at the end.
                newKeys[size] = key;
                newValues[size] = value;
            } else {
                // Copy remaining entries
                while (newIndex < newSize) {
                    // Resumes at the first greater key, which the break left uncopied.
                    long oldKey = this.keys[oldIndex];
                    Object oldValue = currentValues[oldIndex];
                    if (oldValue != null) {
                        newKeys[newIndex] = oldKey;
                        newValues[newIndex] = oldValue;
                        newIndex++;
                    }
                    oldIndex++;
                }
            }
        }

        return new LongSparseArray(newSize, newKeys, newValues);
    }
}
