/*
 * Binds one database entity onto the positional parameters of an insert statement. kind chooses
 * both the entity type and the SQL that getQuery() returns. The two methods must agree, because
 * each bind index refers to the column order in that kind's query. Booleans are written as 1 or 0,
 * nullable values as SQL NULL, and any kind outside 0 to 8 is treated as a subscription item.
 */
package unnamed;

import li.gkd.db.*;

public final class EntityBinder extends StatementBinder {
  public final byte kind;

  /**
   * kind is fixed for the binder's life, so one instance serves a single table.
   */
  public EntityBinder(byte kind) {
    super();
    this.kind = kind;
  }

  @Override
  public final void bind(SqlStatement statement, Object entity) {
    switch (kind) {
      case 0: {
        ActionLogEntity actionLogEntity = (ActionLogEntity) entity;
        // These getClass() calls throw NullPointerException on a null statement or entity before
        // any parameter is bound; every case repeats them.
        statement.getClass();
        actionLogEntity.getClass();
        // Parameters are 1-based and follow the column list of query 0. bindText takes the value
        // first and the index second, the reverse of bindLong.
        statement.bindLong(1, actionLogEntity.id);
        statement.bindLong(2, actionLogEntity.ctime);
        statement.bindText(actionLogEntity.appId, 3);
        String activityId = actionLogEntity.activityId;
        // A null activity id is bound as SQL NULL rather than as text.
        if (activityId == null) {
          statement.bindNull(4);
        } else {
          statement.bindText(activityId, 4);
        }
        statement.bindLong(5, actionLogEntity.subsId);
        statement.bindLong(6, actionLogEntity.subsVersion);
        statement.bindLong(7, actionLogEntity.groupKey);
        statement.bindLong(8, actionLogEntity.groupType);
        statement.bindLong(9, actionLogEntity.ruleIndex);
        Integer ruleKey = actionLogEntity.ruleKey;
        if (ruleKey == null) {
          statement.bindNull(10);
        } else {
          // The boxed rule key is unboxed to an int and widened to the long that bindLong takes; a
          // null key goes in as NULL.
          statement.bindLong(10, ruleKey.intValue());
        }
        return;
      }
      case 1: {
        ActivityLogEntity activityLogEntity = (ActivityLogEntity) entity;
        statement.getClass();
        activityLogEntity.getClass();
        statement.bindLong(1, activityLogEntity.id);
        statement.bindLong(2, activityLogEntity.ctime);
        statement.bindText(activityLogEntity.appId, 3);
        String activityId = activityLogEntity.activityId;
        if (activityId == null) {
          statement.bindNull(4);
        } else {
          statement.bindText(activityId, 4);
        }
        return;
      }
      case 2: {
        AppLastVisitEntity appLastVisitEntity = (AppLastVisitEntity) entity;
        statement.getClass();
        appLastVisitEntity.getClass();
        statement.bindText(appLastVisitEntity.appId, 1);
        statement.bindLong(2, appLastVisitEntity.lastVisitTime);
        return;
      }
      case 3: {
        RuleTriggerStatsEntity ruleTriggerStatsEntity = (RuleTriggerStatsEntity) entity;
        statement.getClass();
        ruleTriggerStatsEntity.getClass();
        statement.bindLong(1, ruleTriggerStatsEntity.subsId);
        statement.bindLong(2, ruleTriggerStatsEntity.groupType);
        statement.bindLong(3, ruleTriggerStatsEntity.groupKey);
        statement.bindText(ruleTriggerStatsEntity.appId, 4);
        // trigger_count is always inserted as 0, while last_trigger_time comes from the entity.
        statement.bindLong(5, 0L);
        statement.bindLong(6, ruleTriggerStatsEntity.lastTriggerTime);
        return;
      }
      case 4: {
        SnapshotEntity snapshotEntity = (SnapshotEntity) entity;
        statement.getClass();
        snapshotEntity.getClass();
        statement.bindLong(1, snapshotEntity.id);
        statement.bindText(snapshotEntity.appId, 2);
        String activityId = snapshotEntity.activityId;
        if (activityId == null) {
          statement.bindNull(3);
        } else {
          statement.bindText(activityId, 3);
        }
        statement.bindLong(4, snapshotEntity.screenHeight);
        statement.bindLong(5, snapshotEntity.screenWidth);
        // The landscape flag is stored as 1 for true and 0 for false.
        statement.bindLong(6, (long) (snapshotEntity.isLandscape ? 1 : 0));
        Integer githubAssetId = snapshotEntity.githubAssetId;
        if (githubAssetId == null) {
          statement.bindNull(7);
        } else {
          statement.bindLong(7, githubAssetId.intValue());
        }
        return;
      }
      case 5: {
        SubsAppConfigEntity subsAppConfigEntity = (SubsAppConfigEntity) entity;
        statement.getClass();
        subsAppConfigEntity.getClass();
        statement.bindLong(1, (long) (subsAppConfigEntity.enable ? 1 : 0));
        statement.bindLong(2, subsAppConfigEntity.subsId);
        statement.bindText(subsAppConfigEntity.appId, 3);
        return;
      }
      case 6: {
        SubsAppGroupConfigEntity subsAppGroupConfigEntity = (SubsAppGroupConfigEntity) entity;
        statement.getClass();
        subsAppGroupConfigEntity.getClass();
        statement.bindLong(1, subsAppGroupConfigEntity.subsId);
        statement.bindText(subsAppGroupConfigEntity.appId, 2);
        statement.bindLong(3, subsAppGroupConfigEntity.groupKey);
        Boolean enable = subsAppGroupConfigEntity.enable;
        // This is a tri-state flag: null stays NULL, true becomes 1 and false becomes 0. NULL, 0
        // and 1 therefore stay three distinct stored states.
        Integer enableValue = enable != null ? enable.booleanValue() ? 1 : 0 : null;
        if (enableValue == null) {
          statement.bindNull(4);
        } else {
          statement.bindLong(4, enableValue.intValue());
        }
        statement.bindText(subsAppGroupConfigEntity.exclude, 5);
        return;
      }
      case 7: {
        SubsCategoryConfig subsCategoryConfig = (SubsCategoryConfig) entity;
        statement.getClass();
        subsCategoryConfig.getClass();
        Boolean enable = subsCategoryConfig.enable;
        Integer enableValue = enable != null ? enable.booleanValue() ? 1 : 0 : null;
        if (enableValue == null) {
          statement.bindNull(1);
        } else {
          statement.bindLong(1, enableValue.intValue());
        }
        statement.bindLong(2, subsCategoryConfig.subsId);
        statement.bindLong(3, subsCategoryConfig.categoryKey);
        return;
      }
      case 8: {
        SubsGlobalGroupConfigEntity subsGlobalGroupConfigEntity = (SubsGlobalGroupConfigEntity) entity;
        statement.getClass();
        subsGlobalGroupConfigEntity.getClass();
        statement.bindLong(1, subsGlobalGroupConfigEntity.subsId);
        statement.bindLong(2, subsGlobalGroupConfigEntity.groupKey);
        // Both nullable flags in this row, enable and match_any_app, use the same NULL, 1 or 0
        // mapping.
        Boolean enable = subsGlobalGroupConfigEntity.enable;
        Integer enableValue = enable != null ? enable.booleanValue() ? 1 : 0 : null;
        if (enableValue == null) {
          statement.bindNull(3);
        } else {
          statement.bindLong(3, enableValue.intValue());
        }
        statement.bindText(subsGlobalGroupConfigEntity.exclude, 4);
        Boolean matchAnyApp = subsGlobalGroupConfigEntity.matchAnyApp;
        Integer matchAnyAppValue = matchAnyApp != null ? matchAnyApp.booleanValue() ? 1 : 0 : null;
        if (matchAnyAppValue == null) {
          statement.bindNull(5);
        } else {
          statement.bindLong(5, matchAnyAppValue.intValue());
        }
        return;
      }
      default: {
        // Reached for kind 9 or any other value outside 0 to 8.
        SubsItemEntity subsItemEntity = (SubsItemEntity) entity;
        statement.getClass();
        subsItemEntity.getClass();
        statement.bindLong(1, subsItemEntity.id);
        statement.bindLong(2, subsItemEntity.ctime);
        statement.bindLong(3, subsItemEntity.mtime);
        statement.bindLong(4, (long) (subsItemEntity.enable ? 1 : 0));
        statement.bindLong(5, (long) (subsItemEntity.enableUpdate ? 1 : 0));
        statement.bindLong(6, subsItemEntity.order);
        // update_url is the only value in this row that may be NULL; the other six are always
        // bound as numbers.
        String updateUrl = subsItemEntity.updateUrl;
        if (updateUrl == null) {
          statement.bindNull(7);
        } else {
          statement.bindText(updateUrl, 7);
        }
        return;
      }
    }
  }

  @Override
  public final String getQuery() {
    switch (kind) {
      case 0: {
        // nullif(?, 0) stores an id of 0 as NULL and keeps any non-zero id as given. OR ABORT
        // makes a constraint conflict fail the statement.
        return "INSERT OR ABORT INTO `action_log` (`id`,`ctime`,`app_id`,`activity_id`,`subs_id`,`subs_version`,`group_key`,`group_type`,`rule_index`,`rule_key`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?)";
      }
      case 1: {
        return "INSERT OR ABORT INTO `activity_log` (`id`,`ctime`,`app_id`,`activity_id`) VALUES (nullif(?, 0),?,?,?)";
      }
      case 2: {
        // OR REPLACE means that on a uniqueness conflict the older row is removed and this one
        // inserted.
        return "INSERT OR REPLACE INTO `app_last_visit` (`app_id`,`last_visit_time`) VALUES (?,?)";
      }
      case 3: {
        // OR IGNORE skips the insert on a constraint conflict, so an existing row keeps its count
        // and time.
        return "INSERT OR IGNORE INTO `rule_trigger_stats` (`subs_id`,`group_type`,`group_key`,`app_id`,`trigger_count`,`last_trigger_time`) VALUES (?,?,?,?,?,?)";
      }
      case 4: {
        // Unlike the two log tables, snapshot ids are bound as given, so an id of 0 is inserted as
        // 0.
        return "INSERT OR ABORT INTO `snapshot` (`id`,`app_id`,`activity_id`,`screen_height`,`screen_width`,`is_landscape`,`github_asset_id`) VALUES (?,?,?,?,?,?,?)";
      }
      case 5: {
        // A plain INSERT uses SQLite's default ABORT on conflict. The bind order 1 to 3 puts
        // enable first.
        return "INSERT INTO `subs_app_config` (`enable`,`subs_id`,`app_id`) VALUES (?,?,?)";
      }
      case 6: {
        return "INSERT INTO `subs_app_group_config` (`subs_id`,`app_id`,`group_key`,`enable`,`exclude`) VALUES (?,?,?,?,?)";
      }
      case 7: {
        return "INSERT INTO `subs_category_config` (`enable`,`subs_id`,`category_key`) VALUES (?,?,?)";
      }
      case 8: {
        return "INSERT INTO `subs_global_group_config` (`subs_id`,`group_key`,`enable`,`exclude`,`match_any_app`) VALUES (?,?,?,?,?)";
      }
      default: {
        return "INSERT INTO `subs_item` (`id`,`ctime`,`mtime`,`enable`,`enable_update`,`order`,`update_url`) VALUES (?,?,?,?,?,?,?)";
      }
    }
  }
}
