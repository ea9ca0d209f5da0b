package unnamed;

/** Stand-in for kotlin-reflect's ReceiverValue. */
public interface ScopeNode {
    ScopeHandle getScope();

    ScopeNode copyWith(ScopeInfo scopeInfo);
}
