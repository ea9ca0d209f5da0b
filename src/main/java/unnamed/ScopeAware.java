/*
 * Joins ScopeOwner and ScopeListener into one type without adding members.
 */
package unnamed;

public interface ScopeAware extends ScopeOwner, ScopeListener {
}
