package unnamed;

import java.util.ConcurrentModificationException;

/**
 * Stands in for kotlin-stdlib's MapBuilder.Itr: a fail-fast cursor over an ArrayHolder's used
 * slots, which subclasses turn into entries, keys or values.
 */
public abstract class IteratorBase {
    public Object owner;
    public int index;
    public int lastIndex;
    public int expected;

    public IteratorBase(int unused) {
    }

    public boolean hasNext() {
        return this.index < ((ArrayHolder) this.owner).size;
    }

    /** Moves index past removed slots. */
    public final void advance() {
        ArrayHolder holder = (ArrayHolder) this.owner;
        while (this.index < holder.size && holder.presence != null && holder.presence[this.index] < 0) {
            this.index++;
        }
    }

    public final void checkForComodification() {
        if (((ArrayHolder) this.owner).version != this.expected) {
            throw new ConcurrentModificationException();
        }
    }
}
