/*
 * Keeps an ItemStore and builds one CombinedHandler from an EntityBinder and a MapperFactory, each
 * given a fixed tag byte.
 */
package unnamed;

public final class StateHolder {

    public final ItemStore store;
    public final CombinedHandler flow;

    public StateHolder(ItemStore store) {
        this.store = store;
        this.flow = new CombinedHandler(
                    new EntityBinder((byte) 5),
                    new MapperFactory((byte) 5),
                    (byte) 14);
    }
}
