/*
 * Gives the UPDATE statement and binds an entity's values for one of three config tables, picked
 * by kind. createQuery and bind switch on the same kind, so each query's placeholders line up with
 * the bind indexes: the SET columns come first, then the WHERE keys. A kind other than 6 or 8
 * takes the subs_app_config branch in both methods.
 */
package unnamed;

import androidx.room.EntityDeleteOrUpdateAdapter;
import androidx.sqlite.SQLiteStatement;
import li.gkd.db.SubsAppConfigEntity;
import li.gkd.db.SubsAppGroupConfigEntity;
import li.gkd.db.SubsGlobalGroupConfigEntity;

/**
 * The update adapters that the config tables' upserts fall back to, by EntityBinder's kind of the
 * same table: 5 subs_app_config, 6 subs_app_group_config, 8 subs_global_group_config.
 */
public final class MapperFactory extends EntityDeleteOrUpdateAdapter<Object> {
    public final byte kind;

    public MapperFactory(byte kind) {
        this.kind = kind;
    }

    @Override
    protected String createQuery() {
        // Any kind outside 6 and 8, including 5, gets the subs_app_config query, which is the same
        // table the default branch of bind casts to.
        switch (kind) {
            case 6:
                return "UPDATE OR ABORT `subs_app_group_config` SET `enable` = ?,`exclude` = ? WHERE `subs_id` = ? AND `app_id` = ? AND `group_key` = ?";
            case 8:
                return "UPDATE OR ABORT `subs_global_group_config` SET `enable` = ?,`exclude` = ?,`match_any_app` = ? WHERE `subs_id` = ? AND `group_key` = ?";
            default:
                return "UPDATE OR ABORT `subs_app_config` SET `enable` = ? WHERE `subs_id` = ? AND `app_id` = ?";
        }
    }

    @Override
    protected void bind(SQLiteStatement statement, Object entity) {
        switch (kind) {
            case 6: {
                SubsAppGroupConfigEntity config = (SubsAppGroupConfigEntity) entity;
                // enable here may be null and is then stored as SQL NULL; the default branch binds
                // its enable straight as 0 or 1.
                bindNullable(statement, 1, config.enable);
                statement.bindText(2, config.exclude);
                statement.bindLong(3, config.subsId);
                statement.bindText(4, config.appId);
                statement.bindLong(5, config.groupKey);
                return;
            }
            case 8: {
                SubsGlobalGroupConfigEntity config = (SubsGlobalGroupConfigEntity) entity;
                bindNullable(statement, 1, config.enable);
                statement.bindText(2, config.exclude);
                bindNullable(statement, 3, config.matchAnyApp);
                // The WHERE keys follow the three SET values, so subsId takes index 4 and groupKey
                // index 5.
                statement.bindLong(4, config.subsId);
                statement.bindLong(5, config.groupKey);
                return;
            }
            default: {
                SubsAppConfigEntity config = (SubsAppConfigEntity) entity;
                statement.bindLong(1, config.enable ? 1 : 0);
                statement.bindLong(2, config.subsId);
                statement.bindText(3, config.appId);
            }
        }
    }

    /**
     * Binds null as SQL NULL, true as 1 and false as 0; for example, matchAnyApp = false binds 0
     * at index 3.
     */
    private static void bindNullable(SQLiteStatement statement, int index, Boolean value) {
        if (value == null) {
            statement.bindNull(index);
        } else {
            statement.bindLong(index, value ? 1 : 0);
        }
    }
}
