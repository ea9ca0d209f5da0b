package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * Items start as an empty mutable list; size is stored as given and is not derived from items.
 */
public final class ListHolder implements ItemContainer {
    public final ItemSource source;
    public final int size;
    public final List items;

    public ListHolder(ItemSource source, int size) {
        this.source = source;
        this.size = size;
        this.items = new ArrayList();
    }

    /** TypedProvider kind 17's list, which nothing reaches. */
    public ListHolder(List items) {
        this.source = null;
        this.size = items.size();
        this.items = items;
    }
}
