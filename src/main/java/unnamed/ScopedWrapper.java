/*
 * Pairs a ScopeInfo, kept by ScopeBase, with a fixed ScopeHandle. copyWith returns a new wrapper
 * with the new info but the same handle.
 */
package unnamed;

public final class ScopedWrapper extends ScopeBase {
    public final ScopeHandle scope;

    public ScopedWrapper(ScopeInfo scopeInfo, ScopeHandle scope) {
        super(scopeInfo);
        this.scope = scope;
    }

    @Override
    public final ScopeHandle getScope() {
        return this.scope;
    }

    @Override
    public final ScopeNode copyWith(ScopeInfo scopeInfo) {
        return new ScopedWrapper(scopeInfo, this.scope);
    }
}
