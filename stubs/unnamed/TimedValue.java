package unnamed;

import androidx.compose.runtime.snapshots.Snapshot;
import androidx.compose.runtime.snapshots.StateRecord;

/**
 * Stand-in for Compose runtime's StateRecord under other names (copyFrom: assign, withTimestamp:
 * create for a snapshot id); it is one, so Compose's snapshot system can hold these records.
 */
public abstract class TimedValue extends StateRecord {
    public TimedValue(long snapshotId) {
        super(snapshotId);
    }

    public abstract void copyFrom(TimedValue value);

    public abstract TimedValue withTimestamp(long snapshotId);

    @Override
    public final void assign(StateRecord value) {
        copyFrom((TimedValue) value);
    }

    @Override
    public final StateRecord create() {
        return withTimestamp(Snapshot.Companion.getCurrent().getSnapshotId());
    }

    @Override
    public final StateRecord create(long snapshotId) {
        return withTimestamp(snapshotId);
    }
}
