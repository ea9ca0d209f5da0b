package unnamed;

/** Stand-in for Compose runtime's CompositionLocal, the local that a ProvidedValue provides. */
public interface ValueProvider {
}
