/*
 * Pairs a name with an item list. kind records which constructor ran: 0 for the list-and-name
 * form, 1 for the name-only form. Only kind 1 makes toString return the bare name; kind 0 falls
 * back to Object.toString.
 */
package unnamed;

import java.util.ArrayList;

public final class NamedItems {
    public final byte kind;
    public final ArrayList items;
    public final String name;

    public NamedItems(ArrayList items, String name) {
        this.kind = 0;
        this.items = items;
        this.name = name;
    }

    public NamedItems(String name) {
        this.kind = 1;
        name.getClass();
        this.name = name;
        this.items = new ArrayList(0);
        ItemSource.DEFAULT.getClass();
        Iterable iterable = ItemSources.loadAll();
        new ArrayList();
        // Each element returned by ItemSources.loadAll is cast to ItemSource and null-checked, so
        // an element of the wrong type throws ClassCastException.
        for (Object obj : iterable) {
            ((ItemSource) obj).getClass();
        }
    }

    @Override
    public String toString() {
        switch (kind) {
            default: return super.toString();
            case 1: return name;
        }
    }
}
