package unnamed;

/** Stand-in for Compose UI's Owner (the compose view) as a layout node's owner: it holds the snapshot observer. */
public final class OwnerView {
    private final OwnerSnapshotObserver snapshotObserver = new OwnerSnapshotObserver();

    public OwnerSnapshotObserver getSnapshotObserver() {
        return snapshotObserver;
    }
}
