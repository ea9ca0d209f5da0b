package unnamed;

import java.util.Iterator;
import java.util.NoSuchElementException;

/**
 * Stand-in for kotlin.collections.AbstractIterator as WalkIterator uses it: computeNext sets
 * state 1 with nextValue ready, or state 2 when there is none; 0 means not yet computed.
 */
public abstract class FileIterator implements Iterator<Object> {
    protected int state;
    protected Object nextValue;

    public abstract void computeNext();

    @Override
    public boolean hasNext() {
        if (state == 0) {
            computeNext();
        }
        return state == 1;
    }

    @Override
    public Object next() {
        if (!hasNext()) {
            throw new NoSuchElementException();
        }
        state = 0;
        return nextValue;
    }
}
