package unnamed;

import java.util.Iterator;
import java.util.NoSuchElementException;

/** Stand-in for Compose runtime's SourceInformationGroupIterator: walks the child groups of one group of a SlotTable table. */
public final class GroupIterator implements Iterator<GroupIterable> {
    private final SlotTable table;
    private final int parent;
    private final Scope sourceInformation;
    private final ItemKey path;
    private int next;

    public GroupIterator(SlotTable table, int parent, Scope sourceInformation, ItemKey path) {
        this.table = table;
        this.parent = parent;
        this.sourceInformation = sourceInformation;
        this.path = path;
        this.next = advance(parent + 1);
    }

    private int advance(int from) {
        int index = from;
        while (index < table.parents.length && table.parents[index] != parent) {
            index++;
        }
        return index;
    }

    @Override
    public boolean hasNext() {
        return next < table.parents.length;
    }

    @Override
    public GroupIterable next() {
        if (!hasNext()) {
            throw new NoSuchElementException();
        }
        int child = next;
        next = advance(child + 1);
        return new GroupIterable(table, child, sourceInformation, path.child(child));
    }
}
