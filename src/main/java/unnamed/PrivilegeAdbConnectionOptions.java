/*
 * Holds settings for a privileged ADB connection: an optional port and a WirelessDebuggingControl,
 * with the port range checked at construction. The other settings shown in toString are fixed
 * constants, and hashCode also folds them in. equals compares only the two fields.
 */
package unnamed;

public final class PrivilegeAdbConnectionOptions {
    public final Integer port;
    public final WirelessDebuggingControl wirelessDebuggingControl;

    // Each set bit of defaultsMask replaces the matching argument with its default.
    public PrivilegeAdbConnectionOptions(Integer port, WirelessDebuggingControl wirelessDebuggingControl, int defaultsMask) {
        // For example, defaultsMask 3 yields port null and IF_AVAILABLE whatever values were
        // passed.
        if ((defaultsMask & 1) != 0) {
            port = null;
        }
        WirelessDebuggingControl control = (defaultsMask & 2) != 0 ? WirelessDebuggingControl.IF_AVAILABLE : wirelessDebuggingControl;
        this.port = port;
        this.wirelessDebuggingControl = control;
        // A null port skips the range check. A port of 0 or 65536 makes Logger.fail run with the
        // range message.
        if (port != null) {
            int portNumber = port.intValue();
            if (1 > portNumber || portNumber >= 65536) {
                Logger.fail("port must be between 1 and 65535");
                throw null;
            }
        }
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj instanceof PrivilegeAdbConnectionOptions) {
            PrivilegeAdbConnectionOptions other = (PrivilegeAdbConnectionOptions) obj;
            return KotlinIntrinsics.areEqual(this.port, other.port) && this.wirelessDebuggingControl == other.wirelessDebuggingControl;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        Integer port = this.port;
        // The fixed constants true, 15000, 5 and 1000 match the values printed by toString, so
        // equal objects still get equal hashes.
        int hash = (this.wirelessDebuggingControl.hashCode() + ((port == null ? 0 : port.hashCode()) * 31)) * 31;
        return Long.hashCode(1000L) + ListUtils2.mix(5, ListUtils2.mixLong(ListUtils2.mixBoolean(hash, 31, true), 31, 15000L), 31);
    }

    @Override
    public final String toString() {
        Integer port = this.port;
        WirelessDebuggingControl wirelessDebuggingControl = this.wirelessDebuggingControl;
        return "PrivilegeAdbConnectionOptions(port=" + port + ", wirelessDebuggingControl=" + wirelessDebuggingControl + ", disableWirelessDebuggingAfterUse=true, portDiscoveryTimeoutMillis=15000, connectRetryCount=5, connectRetryDelayMillis=1000)";
    }
}
