package unnamed;

import androidx.compose.runtime.snapshots.SnapshotStateObserver;

/**
 * Stand-in for Compose UI's OwnerSnapshotObserver: Compose's own SnapshotStateObserver, started at
 * once and running change callbacks where they are sent. A change read in a lookahead measure marks
 * that node's lookahead measure pending.
 */
public final class OwnerSnapshotObserver {
    public final SnapshotStateObserver observer = new SnapshotStateObserver(command -> {
        command.invoke();
        return kotlin.Unit.INSTANCE;
    });
    public final ReadObserverCallback onLookaheadMeasureChanged = node -> {
        ((LayoutNode) node).layoutDelegate.lookaheadPending = true;
        return kotlin.Unit.INSTANCE;
    };

    public OwnerSnapshotObserver() {
        observer.start();
    }
}
