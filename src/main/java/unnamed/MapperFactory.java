package unnamed;

import androidx.room.EntityDeleteOrUpdateAdapter;
import androidx.sqlite.SQLiteStatement;
import li.gkd.db.SubsAppConfigEntity;

/** The update adapter of subs_app_config (kind 1), which its upsert falls back to. */
public final class MapperFactory extends EntityDeleteOrUpdateAdapter<Object> {
    public final byte kind;

    public MapperFactory(byte kind) {
        this.kind = kind;
    }

    @Override
    protected String createQuery() {
        return "UPDATE OR ABORT `subs_app_config` SET `enable` = ?,`subs_id` = ?,`app_id` = ? WHERE `subs_id` = ? AND `app_id` = ?";
    }

    @Override
    protected void bind(SQLiteStatement statement, Object entity) {
        SubsAppConfigEntity config = (SubsAppConfigEntity) entity;
        statement.bindLong(1, config.enable ? 1 : 0);
        statement.bindLong(2, config.subsId);
        statement.bindText(3, config.appId);
        statement.bindLong(4, config.subsId);
        statement.bindText(5, config.appId);
    }
}
