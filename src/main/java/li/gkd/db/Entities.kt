package li.gkd.db

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import kotlinx.serialization.Serializable
import unnamed.GroupConfig
import unnamed.SubsCategoryConfigSerializer

// The tables of the app database, with the columns that EntityBinder binds.

/** One click that a rule made. */
@Entity(tableName = "action_log")
data class ActionLogEntity(
    @JvmField @PrimaryKey(autoGenerate = true) @ColumnInfo(name = "id") val id: Long = 0,
    @JvmField @ColumnInfo(name = "ctime") val ctime: Long,
    @JvmField @ColumnInfo(name = "app_id") val appId: String,
    @JvmField @ColumnInfo(name = "activity_id") val activityId: String?,
    @JvmField @ColumnInfo(name = "subs_id") val subsId: Long,
    @JvmField @ColumnInfo(name = "subs_version") val subsVersion: Int,
    @JvmField @ColumnInfo(name = "group_key") val groupKey: Int,
    @JvmField @ColumnInfo(name = "group_type") val groupType: Int,
    @JvmField @ColumnInfo(name = "rule_index") val ruleIndex: Int,
    @JvmField @ColumnInfo(name = "rule_key") val ruleKey: Int?,
)

/** One activity that came to the front. */
@Entity(tableName = "activity_log")
data class ActivityLogEntity(
    @JvmField @PrimaryKey(autoGenerate = true) @ColumnInfo(name = "id") val id: Long = 0,
    @JvmField @ColumnInfo(name = "ctime") val ctime: Long,
    @JvmField @ColumnInfo(name = "app_id") val appId: String,
    @JvmField @ColumnInfo(name = "activity_id") val activityId: String?,
)

@Entity(tableName = "app_last_visit")
data class AppLastVisitEntity(
    @JvmField @PrimaryKey @ColumnInfo(name = "app_id") val appId: String,
    @JvmField @ColumnInfo(name = "last_visit_time") val lastVisitTime: Long,
)

/** How often a rule group fired, per app. */
@Entity(tableName = "rule_trigger_stats", primaryKeys = ["subs_id", "group_type", "group_key", "app_id"])
data class RuleTriggerStatsEntity(
    @JvmField @ColumnInfo(name = "subs_id") val subsId: Long,
    @JvmField @ColumnInfo(name = "group_type") val groupType: Int,
    @JvmField @ColumnInfo(name = "group_key") val groupKey: Int,
    @JvmField @ColumnInfo(name = "app_id") val appId: String,
    @JvmField @ColumnInfo(name = "trigger_count") val triggerCount: Int = 0,
    @JvmField @ColumnInfo(name = "last_trigger_time") val lastTriggerTime: Long,
)

@Entity(tableName = "snapshot")
data class SnapshotEntity(
    @JvmField @PrimaryKey @ColumnInfo(name = "id") val id: Long,
    @JvmField @ColumnInfo(name = "app_id") val appId: String,
    @JvmField @ColumnInfo(name = "activity_id") val activityId: String?,
    @JvmField @ColumnInfo(name = "screen_height") val screenHeight: Int,
    @JvmField @ColumnInfo(name = "screen_width") val screenWidth: Int,
    @JvmField @ColumnInfo(name = "is_landscape") val isLandscape: Boolean,
    @JvmField @ColumnInfo(name = "github_asset_id") val githubAssetId: Int? = null,
)

/** Whether the rules of one app are on in one subscription. */
@Serializable
@Entity(tableName = "subs_app_config", primaryKeys = ["subs_id", "app_id"])
data class SubsAppConfigEntity(
    @JvmField @ColumnInfo(name = "enable") val enable: Boolean,
    @JvmField @ColumnInfo(name = "subs_id") val subsId: Long,
    @JvmField @ColumnInfo(name = "app_id") val appId: String,
)

/** The switch of one app rule group in one subscription, with the activities it leaves out. */
@Serializable
@Entity(tableName = "subs_app_group_config", primaryKeys = ["subs_id", "app_id", "group_key"])
data class SubsAppGroupConfigEntity(
    @JvmField @ColumnInfo(name = "subs_id") val subsId: Long,
    @JvmField @ColumnInfo(name = "app_id") val appId: String,
    @JvmField @ColumnInfo(name = "group_key") val groupKey: Int,
    @JvmField @ColumnInfo(name = "enable") val enable: Boolean? = null,
    @JvmField @ColumnInfo(name = "exclude") val exclude: String = "",
) : GroupConfig

/** The switch of one rule category in one subscription; null leaves each group its own. */
@Serializable(with = SubsCategoryConfigSerializer::class)
@Entity(tableName = "subs_category_config", primaryKeys = ["subs_id", "category_key"])
data class SubsCategoryConfig(
    @JvmField @ColumnInfo(name = "enable") val enable: Boolean? = null,
    @JvmField @ColumnInfo(name = "subs_id") val subsId: Long,
    @JvmField @ColumnInfo(name = "category_key") val categoryKey: Int,
) {
    /** The serializer's constructor: bit 0 of [seen] marks enable, bit 1 subsId, bit 2 categoryKey. */
    constructor(seen: Int, enable: Boolean?, subsId: Long, categoryKey: Int) : this(
        if (seen and 1 != 0) enable else null,
        subsId,
        categoryKey,
    )
}

/** The switch of one global rule group in one subscription, and the apps it leaves out or takes in. */
@Serializable
@Entity(tableName = "subs_global_group_config", primaryKeys = ["subs_id", "group_key"])
data class SubsGlobalGroupConfigEntity(
    @JvmField @ColumnInfo(name = "subs_id") val subsId: Long,
    @JvmField @ColumnInfo(name = "group_key") val groupKey: Int,
    @JvmField @ColumnInfo(name = "enable") val enable: Boolean? = null,
    @JvmField @ColumnInfo(name = "exclude") val exclude: String = "",
    @JvmField @ColumnInfo(name = "match_any_app") val matchAnyApp: Boolean? = null,
) : GroupConfig

/** A subscription in use: its switch, its place in the list and where it updates from. */
@Serializable
@Entity(tableName = "subs_item")
data class SubsItemEntity(
    @JvmField @PrimaryKey @ColumnInfo(name = "id") val id: Long,
    @JvmField @ColumnInfo(name = "ctime") val ctime: Long = System.currentTimeMillis(),
    @JvmField @ColumnInfo(name = "mtime") val mtime: Long = System.currentTimeMillis(),
    @JvmField @ColumnInfo(name = "enable") val enable: Boolean = true,
    @JvmField @ColumnInfo(name = "enable_update") val enableUpdate: Boolean = true,
    @JvmField @ColumnInfo(name = "order") val order: Int,
    @JvmField @ColumnInfo(name = "update_url") val updateUrl: String? = null,
)
