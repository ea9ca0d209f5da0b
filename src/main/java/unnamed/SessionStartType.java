/*
 * Two ways a session can begin: a first launch or an owner reconnect.
 */
package unnamed;

public enum SessionStartType {
    INITIAL_LAUNCH,
    OWNER_RECONNECT
}
