package unnamed;

import android.content.pm.LauncherApps;
import android.os.UserHandle;

/**
 * Forwards single-package add, change and remove events to the sink. The label names the callback
 * and the user.
 */
public final class LauncherAppsCallback extends LauncherApps.Callback {
    public final AppEventSink sink;

    public LauncherAppsCallback(AppEventSink sink) {
        this.sink = sink;
    }

    @Override
    public final void onPackageAdded(String packageName, UserHandle user) {
        this.sink.handlePackageEvent(packageName, "LauncherApps.onPackageAdded(user=" + user + ")");
    }

    @Override
    public final void onPackageChanged(String packageName, UserHandle user) {
        this.sink.handlePackageEvent(packageName, "LauncherApps.onPackageChanged(user=" + user + ")");
    }

    @Override
    public final void onPackageRemoved(String packageName, UserHandle user) {
        this.sink.handlePackageEvent(packageName, "LauncherApps.onPackageRemoved(user=" + user + ")");
    }

    /**
     * Multi-package availability events are ignored, as are unavailability events below.
     */
    @Override
    public final void onPackagesAvailable(String[] packageNames, UserHandle user, boolean replacing) {
    }

    @Override
    public final void onPackagesUnavailable(String[] packageNames, UserHandle user, boolean replacing) {
    }
}
