package unnamed;

/** Stand-in for a library interface of state holders: status, current value and owner. */
public interface ScopeOwner {
    StatusCode getStatus();

    Object getCurrent();

    OwnerRef getOwner();
}
