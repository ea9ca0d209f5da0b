package priv.kit.core.internal.server;

import android.os.IBinder;

import unnamed.OwnerMonitor;
import unnamed.ReconnectState;
import unnamed.RuntimeConfig;
import unnamed.RuntimeConfigUpdate;

/**
 * The privileged helper's server state, read and written under LOCK: its runtime config
 * (or an update that came before the config), the owner app's binder, and how the server gets its
 * owner back after the owner's process dies.
 */
public final class PrivilegeServerMain {
    public static final Object LOCK = new Object();
    public static RuntimeConfig runtimeConfig;
    public static RuntimeConfigUpdate pendingConfigUpdate;
    public static IBinder ownerBinder;
    public static final ReconnectState reconnectState = new ReconnectState();
    public static final OwnerMonitor ownerMonitor = new OwnerMonitor();
}
