package unnamed;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.ListIterator;

/**
 * Stand-in for kotlin.collections.builders.ListBuilder as buildList uses it: a mutable list until
 * build() makes it read-only; its iterator is a ListCursor.
 */
public final class PathList extends AbstractList<Object> {
    private final ArrayList<Object> items = new ArrayList<>();
    private boolean readOnly;

    PathList build() {
        readOnly = true;
        return this;
    }

    @Override
    public Object get(int index) {
        return items.get(index);
    }

    @Override
    public int size() {
        return items.size();
    }

    @Override
    public void add(int index, Object element) {
        if (readOnly) {
            throw new UnsupportedOperationException();
        }
        items.add(index, element);
    }

    @Override
    public ListIterator<Object> listIterator(int index) {
        return new ListCursor(super.listIterator(index));
    }
}
