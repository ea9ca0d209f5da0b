/*
 * Supplies the list given at construction: get returns that same ArrayList instance on every call,
 * whatever kind holds.
 */
package unnamed;

import java.util.ArrayList;

public final class ItemListSupplier implements Initializer {
    public final byte kind;
    public final ArrayList items;

    public ItemListSupplier(ArrayList items, byte kind) {
        this.kind = kind;
        this.items = items;
    }

    @Override
    public final Object get() {
        byte kind = this.kind;
        return this.items;
    }
}
