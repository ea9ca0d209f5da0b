package unnamed;

/** Stand-in for kotlin-reflect's AbstractReceiverValue: a receiver of a type. */
public abstract class ScopeBase implements ScopeNode {
    public final ScopeInfo scopeInfo;

    protected ScopeBase(ScopeInfo scopeInfo) {
        this.scopeInfo = scopeInfo;
    }
}
