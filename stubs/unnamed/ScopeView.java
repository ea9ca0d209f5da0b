package unnamed;

/** Stand-in for kotlin-reflect's TypeAliasDescriptor as a scope's owner. */
public interface ScopeView {
}
