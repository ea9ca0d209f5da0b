package unnamed

import androidx.sqlite.SQLiteConnection
import li.gkd.db.SubsAppConfigDao
import li.gkd.db.SubsAppConfigEntity

// The subs_app_config DAO's work on a connection, as CoroutineTask's app switch (kind 7) runs it.

/** Reads the configs that [sql] selects, its placeholders bound to [ids] in order. */
@Suppress("UNUSED_PARAMETER")
class ConfigQueryTask(private val sql: String, private val ids: List<Long>, completion: Any?, kind: Int) :
    (SQLiteConnection) -> List<SubsAppConfigEntity> {
    override fun invoke(connection: SQLiteConnection): List<SubsAppConfigEntity> = connection.prepare(sql).use { statement ->
        ids.forEachIndexed { index, id -> statement.bindLong(index + 1, id) }
        val names = statement.getColumnNames()
        val rows = ArrayList<SubsAppConfigEntity>()
        while (statement.step()) {
            rows += SubsAppConfigEntity(
                statement.getLong(names.indexOf("enable")) != 0L,
                statement.getLong(names.indexOf("subs_id")),
                statement.getText(names.indexOf("app_id")),
            )
        }
        rows
    }
}

/** Inserts [configs], or updates those already stored, through the DAO's upsert adapter. */
@Suppress("UNUSED_PARAMETER")
class ConfigInsertTask(private val dao: SubsAppConfigDao, private val configs: Array<SubsAppConfigEntity>, completion: Any?, kind: Int) :
    (SQLiteConnection) -> Unit {
    override fun invoke(connection: SQLiteConnection) = StateHolder(dao.db as ItemStore).flow.upsert(connection, configs)
}
