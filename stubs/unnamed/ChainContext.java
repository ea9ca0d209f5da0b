package unnamed;

/** Stand-in for kotlin-reflect's DeclarationDescriptor. */
public interface ChainContext {
}
