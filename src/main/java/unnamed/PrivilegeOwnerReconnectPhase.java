/*
 * Immutable value pairing a PrivilegeOwner mode with a deadline in milliseconds, compared and
 * hashed by both fields.
 */
package unnamed;

public final class PrivilegeOwnerReconnectPhase {
    public final PrivilegeOwner mode;
    public final long deadlineMillis;

    public PrivilegeOwnerReconnectPhase(PrivilegeOwner privilegeOwner, long j) {
        this.mode = privilegeOwner;
        this.deadlineMillis = j;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PrivilegeOwnerReconnectPhase)) {
            return false;
        }
        PrivilegeOwnerReconnectPhase privilegeOwnerReconnectPhase = (PrivilegeOwnerReconnectPhase) obj;
        // mode is compared by identity (==), not equals, so two instances match only when they
        // hold the same mode object.
        return this.mode == privilegeOwnerReconnectPhase.mode && this.deadlineMillis == privilegeOwnerReconnectPhase.deadlineMillis;
    }

    @Override
    public final int hashCode() {
        // Combines both fields the same way equals does; a null mode throws NullPointerException
        // here.
        return Long.hashCode(this.deadlineMillis) + (this.mode.hashCode() * 31);
    }

    @Override
    public final String toString() {
        return "PrivilegeOwnerReconnectPhase(mode=" + this.mode + ", deadlineMillis=" + this.deadlineMillis + ")";
    }
}
