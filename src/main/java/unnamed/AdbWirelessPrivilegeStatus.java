/*
 * Immutable snapshot of wireless-debugging control state: four boolean flags and an optional
 * failure message, with value equality, a hash built from the same five fields and a readable
 * string form. Two instances are equal when they are the same object or when every flag matches
 * and the messages match under Checks.equal, so hashCode must keep covering exactly those fields.
 */
package unnamed;

public final class AdbWirelessPrivilegeStatus {
    public final boolean permissionDeclared;
    public final boolean permissionGranted;
    public final boolean wirelessDebuggingEnabled;
    public final boolean canManage;
    /**
     * May be null; hashCode then contributes 0 for it, and toString hands it to
     * StringHelper.appendAndClose as is.
     */
    public final String failureMessage;

    public AdbWirelessPrivilegeStatus(boolean permissionDeclared, boolean permissionGranted, boolean wirelessDebuggingEnabled, boolean canManage, String failureMessage) {
        this.permissionDeclared = permissionDeclared;
        this.permissionGranted = permissionGranted;
        this.wirelessDebuggingEnabled = wirelessDebuggingEnabled;
        this.canManage = canManage;
        this.failureMessage = failureMessage;
    }

    @Override
    public final boolean equals(Object other) {
        boolean result;
        if (this != other) {
            if (other instanceof AdbWirelessPrivilegeStatus) {
                AdbWirelessPrivilegeStatus status = (AdbWirelessPrivilegeStatus) other;
                // All five fields must match; adding a field here also requires adding it to
                // hashCode so that equal objects keep equal hashes.
                if (this.permissionDeclared == status.permissionDeclared && this.permissionGranted == status.permissionGranted && this.wirelessDebuggingEnabled == status.wirelessDebuggingEnabled && this.canManage == status.canManage && Checks.equal(this.failureMessage, status.failureMessage)) {
                    result = true;
                    return result;
                }
            }

            result = false;
        } else {
            result = true;
        }

        return result;
    }

    @Override
    public final int hashCode() {
        // Starts from the constant Boolean.hashCode(true) * 31 and folds in the four flags one at
        // a time through ListUtils2.hashStep with multiplier 31, in declaration order.
        int hash = ListUtils2.hashStep(ListUtils2.hashStep(ListUtils2.hashStep(ListUtils2.hashStep(Boolean.hashCode(true) * 31, 31, this.permissionDeclared), 31, this.permissionGranted), 31, this.wirelessDebuggingEnabled), 31, this.canManage);
        String failureMessage = this.failureMessage;
        // A null message adds nothing, so a status without a message hashes to the folded flag
        // value alone.
        return hash + (failureMessage == null ? 0 : failureMessage.hashCode());
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder();
        // The supported=true part is fixed text in the output, not read from any field.
        builder.append("PrivilegeAdbWirelessDebuggingControlStatus(supported=true, permissionDeclared=");
        builder.append(this.permissionDeclared);
        builder.append(", permissionGranted=");
        builder.append(this.permissionGranted);
        builder.append(", wirelessDebuggingEnabled=");
        builder.append(this.wirelessDebuggingEnabled);
        builder.append(", canManage=");
        builder.append(this.canManage);
        builder.append(", failureMessage=");
        return StringHelper.appendAndClose(builder, this.failureMessage, ")");
    }
}
