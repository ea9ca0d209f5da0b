package unnamed;

/** Stand-in for kotlin-reflect's TypeAliasDescriptor: the alias a constructor is created for. */
public class SelectorScope implements ChainContext, ScopeView {
}
