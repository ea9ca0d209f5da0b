package unnamed;

import androidx.room.EntityDeleteOrUpdateAdapter;
import androidx.room.EntityInsertAdapter;
import androidx.room.EntityUpsertAdapter;
import androidx.sqlite.SQLiteConnection;

/** Stand-in for androidx.room.EntityUpsertAdapter as the code names it, over the real one. */
public final class CombinedHandler {
    private final EntityUpsertAdapter<Object> adapter;

    /**
     * The byte is ignored; Room's EntityUpsertAdapter takes only the two adapters.
     */
    @SuppressWarnings("unchecked")
    public CombinedHandler(EntityInsertAdapter<?> insert, EntityDeleteOrUpdateAdapter<?> update, byte unused) {
        adapter = new EntityUpsertAdapter<>((EntityInsertAdapter<Object>) insert, (EntityDeleteOrUpdateAdapter<Object>) update);
    }

    public void upsert(SQLiteConnection connection, Object[] entities) {
        adapter.upsert(connection, entities);
    }
}
