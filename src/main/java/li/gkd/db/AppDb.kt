package li.gkd.db

import androidx.room.Dao
import androidx.room.Database
import androidx.room.Query
import androidx.room.RoomDatabase
import androidx.room.util.performSuspending
import unnamed.CombinedHandler
import unnamed.EntityBinder
import unnamed.MapperFactory
import unnamed.ItemStore
import unnamed.LogData
import unnamed.StateHolder
import unnamed.SubscriptionEnabler

/** The app database. Its inserts go through EntityBinder, one kind per table. */
@Database(
    entities = [
        ActionLogEntity::class, ActivityLogEntity::class, AppLastVisitEntity::class,
        RuleTriggerStatsEntity::class, SnapshotEntity::class, SubsAppConfigEntity::class,
        SubsAppGroupConfigEntity::class, SubsCategoryConfig::class,
        SubsGlobalGroupConfigEntity::class, SubsItemEntity::class,
    ],
    version = 1,
    exportSchema = false,
)
abstract class AppDb : RoomDatabase(), ItemStore {
    abstract fun actionLogDao(): ActionLogDao
    abstract fun activityLogDao(): ActivityLogDao
    abstract fun appLastVisitDao(): AppLastVisitDao
    abstract fun ruleTriggerStatsDao(): RuleTriggerStatsDao
    abstract fun snapshotDao(): SnapshotDao
    abstract fun appConfigDao(): SubsAppConfigDao
    abstract fun appGroupConfigDao(): SubsAppGroupConfigDao
    abstract fun categoryConfigDao(): SubsCategoryConfigDao
    abstract fun globalGroupConfigDao(): SubsGlobalGroupConfigDao
    abstract fun subsItemDao(): SubsItemDao
}

/** Inserts [items] in one transaction through EntityBinder's adapter of [kind]. */
internal suspend fun RoomDatabase.insertThrough(kind: Int, items: Array<out Any>) =
    performSuspending(this, false, true) { EntityBinder(kind.toByte()).insert(it, items) }

@Dao
abstract class ActionLogDao(@JvmField val db: RoomDatabase) {
    suspend fun insertAll(vararg logs: Any) = db.insertThrough(0, logs)

    /** Keeps the newest [keep] rows. */
    @Query("DELETE FROM action_log WHERE id NOT IN (SELECT id FROM action_log ORDER BY id DESC LIMIT :keep)")
    abstract suspend fun cleanUp(keep: Int = KEEP_ROWS)

    @Query("SELECT COUNT(*) FROM action_log")
    abstract suspend fun count(): Int

    @Query("SELECT COUNT(*) FROM action_log WHERE ctime >= :since")
    abstract suspend fun countSince(since: Long): Int

    @Query("SELECT * FROM action_log ORDER BY id DESC LIMIT :limit")
    abstract suspend fun latest(limit: Int): List<ActionLogEntity>

    /** The clicks since [todayStart], all clicks, and the newest [rows] of them. */
    suspend fun logData(todayStart: Long, rows: Int): LogData =
        LogData(ArrayList(latest(rows)), countSince(todayStart), count())
}

@Dao
abstract class ActivityLogDao(@JvmField val db: RoomDatabase) {
    suspend fun insertAll(vararg logs: Any) = db.insertThrough(1, logs)

    /** Keeps the newest [keep] rows. */
    @Query("DELETE FROM activity_log WHERE id NOT IN (SELECT id FROM activity_log ORDER BY id DESC LIMIT :keep)")
    abstract suspend fun cleanUp(keep: Int = KEEP_ROWS)
}

@Dao
abstract class AppLastVisitDao(@JvmField val db: RoomDatabase) {
    suspend fun insert(vararg visits: AppLastVisitEntity) = db.insertThrough(2, visits)
}

@Dao
abstract class RuleTriggerStatsDao(@JvmField val db: RoomDatabase) {
    suspend fun insert(vararg stats: RuleTriggerStatsEntity) = db.insertThrough(3, stats)

    @Query("UPDATE rule_trigger_stats SET trigger_count = trigger_count + 1, last_trigger_time = :time WHERE subs_id = :subsId AND group_type = :groupType AND group_key = :groupKey AND app_id = :appId")
    abstract suspend fun increment(subsId: Long, groupType: Int, groupKey: Int, appId: String, time: Long): Int

    @Query("SELECT trigger_count FROM rule_trigger_stats WHERE subs_id = :subsId AND group_type = :groupType AND group_key = :groupKey AND app_id = :appId")
    abstract suspend fun count(subsId: Long, groupType: Int, groupKey: Int, appId: String): Int

    /** Counts one trigger of the group of [stats], whose row starts at 0, and gives its count now. */
    suspend fun record(stats: RuleTriggerStatsEntity): Int = stats.run {
        insert(this)
        increment(subsId, groupType, groupKey, appId, lastTriggerTime)
        count(subsId, groupType, groupKey, appId)
    }
}

@Dao
abstract class SnapshotDao(@JvmField val db: RoomDatabase) {
    suspend fun insert(vararg snapshots: SnapshotEntity) = db.insertThrough(4, snapshots)
}

@Dao
abstract class SubsAppConfigDao(@JvmField val db: RoomDatabase) {
    private val upserts by lazy { StateHolder(db as ItemStore) }

    suspend fun insert(vararg configs: SubsAppConfigEntity) = db.insertThrough(5, configs)

    /** Inserts each config, or updates the one stored for its subscription and app. */
    suspend fun upsert(vararg configs: SubsAppConfigEntity) =
        performSuspending(db, false, true) { upserts.flow.upsert(it, configs) }

    @Query("SELECT * FROM subs_app_config")
    abstract suspend fun queryAll(): List<SubsAppConfigEntity>
}

@Dao
abstract class SubsAppGroupConfigDao(@JvmField val db: RoomDatabase) {
    suspend fun insert(vararg configs: SubsAppGroupConfigEntity) = db.insertThrough(6, configs)

    /** Inserts each config, or updates the one stored for its subscription, app and group. */
    suspend fun upsert(vararg configs: SubsAppGroupConfigEntity) =
        performSuspending(db, false, true) { CombinedHandler(EntityBinder(6), MapperFactory(6), 14.toByte()).upsert(it, configs) }

    @Query("SELECT * FROM subs_app_group_config")
    abstract suspend fun queryAll(): List<SubsAppGroupConfigEntity>
}

@Dao
abstract class SubsCategoryConfigDao(@JvmField val db: RoomDatabase) {
    suspend fun insert(vararg configs: SubsCategoryConfig) = db.insertThrough(7, configs)

    @Query("SELECT * FROM subs_category_config")
    abstract suspend fun queryAll(): List<SubsCategoryConfig>
}

@Dao
abstract class SubsGlobalGroupConfigDao(@JvmField val db: RoomDatabase) {
    suspend fun insert(vararg configs: SubsGlobalGroupConfigEntity) = db.insertThrough(8, configs)

    /** Inserts each config, or updates the one stored for its subscription and group. */
    suspend fun upsert(vararg configs: SubsGlobalGroupConfigEntity) =
        performSuspending(db, false, true) { CombinedHandler(EntityBinder(8), MapperFactory(8), 14.toByte()).upsert(it, configs) }

    @Query("SELECT * FROM subs_global_group_config")
    abstract suspend fun queryAll(): List<SubsGlobalGroupConfigEntity>
}

@Dao
abstract class SubsItemDao(@JvmField val db: RoomDatabase) {
    suspend fun insert(vararg items: SubsItemEntity) = db.insertThrough(9, items)

    /** Switches the local subscription (-2) on or off; returns the rows changed. */
    suspend fun updateLocalEnable(enable: Boolean): Int =
        performSuspending(db, false, true) { SubscriptionEnabler(enable).updateEnabled(it) }

    @Query("SELECT * FROM subs_item ORDER BY `order`")
    abstract suspend fun queryAll(): List<SubsItemEntity>
}

/** Rows the log tables keep after a clean-up. */
const val KEEP_ROWS = 1000
