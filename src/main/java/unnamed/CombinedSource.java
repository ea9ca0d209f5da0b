/*
 * Joins ScopeOwner and ScopeListener into one type without adding members.
 */
package unnamed;

public interface CombinedSource extends ScopeOwner, ScopeListener {
}
