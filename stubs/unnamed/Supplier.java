package unnamed;

/** Stand-in for Compose runtime's ValueHolder: gives a composition local's value for a local map. */
public interface Supplier {
    Object get(Context2 context);
}
