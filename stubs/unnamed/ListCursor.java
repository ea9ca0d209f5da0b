package unnamed;

import java.util.ListIterator;

/** Stand-in for ListBuilder's list iterator (kotlin.collections.builders), over the list's own. */
public final class ListCursor implements ListIterator<Object> {
    private final ListIterator<Object> iterator;

    ListCursor(ListIterator<Object> iterator) {
        this.iterator = iterator;
    }

    public boolean hasNext() {
        return iterator.hasNext();
    }

    public Object next() {
        return iterator.next();
    }

    public boolean hasPrevious() {
        return iterator.hasPrevious();
    }

    public Object previous() {
        return iterator.previous();
    }

    public int nextIndex() {
        return iterator.nextIndex();
    }

    public int previousIndex() {
        return iterator.previousIndex();
    }

    /**
     * ListBuilder's own iterator throws once the builder has been built and made read-only; this
     * stub has no such check, so remove, set and add just pass through to the wrapped iterator.
     */
    public void remove() {
        iterator.remove();
    }

    public void set(Object element) {
        iterator.set(element);
    }

    public void add(Object element) {
        iterator.add(element);
    }
}
