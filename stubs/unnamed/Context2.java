package unnamed;

/** Stand-in for Compose runtime's PersistentCompositionLocalMap, handed to a Supplier. */
public interface Context2 {
}
