/*
 * Turns a byte index into one string resource entry. Each case builds a new ConfigValue that pairs
 * a "string:" key with a ResourceKeys.slice of two numbers specific to that key. Indexes 0 through
 * 28 each select a named key, and every other value falls to the default entry. Nothing is cached,
 * so each get call returns a new ConfigValue.
 */
package unnamed;

public final class StringResourceSelector implements Initializer {
   public final byte index;

   /**
    * A byte can hold -128 to 127, but only 0 to 28 select distinct entries.
    */
   public StringResourceSelector(byte index) {
      this.index = index;
   }

   @Override
   public final Object get() {
      // The cases follow neither alphabetical nor numeric order. For example, index 22
      // (download_file_create_failed, 21606) sits between two global_control entries. The
      // index-to-key mapping is what callers rely on, so renumbering a case changes which text
      // they receive. Each key must also keep its own pair of slice numbers.
      switch (this.index) {
         case 0:
            return new ConfigValue("string:automation_stopped", ResourceKeys.slice(12647L, 50L));
         case 1:
            return new ConfigValue("string:app_sort_name", ResourceKeys.slice(9927L, 41L));
         case 2:
            return new ConfigValue("string:app_sort_recent_trigger", ResourceKeys.slice(9969L, 51L));
         case 3:
            return new ConfigValue("string:app_sort_recent_used", ResourceKeys.slice(10021L, 48L));
         case 4:
            return new ConfigValue("string:automation_label", ResourceKeys.slice(11064L, 36L));
         case 5:
            return new ConfigValue("string:automation_partially_disabled", ResourceKeys.slice(11178L, 65L));
         case 6:
            return new ConfigValue("string:automation_permission_restricted", ResourceKeys.slice(11244L, 176L));
         case 7:
            return new ConfigValue("string:automation_service_occupied", ResourceKeys.slice(12370L, 67L));
         case 8:
            return new ConfigValue("string:automation_start_failed", ResourceKeys.slice(12438L, 71L));
         case 9:
            return new ConfigValue("string:automation_started", ResourceKeys.slice(12510L, 50L));
         case 10:
            return new ConfigValue("string:category_config_conflict", ResourceKeys.slice(15096L, 104L));
         case 11:
            return new ConfigValue("string:category_key_exhausted", ResourceKeys.slice(17824L, 58L));
         case 12:
            return new ConfigValue("string:category_missing", ResourceKeys.slice(18046L, 48L));
         case 13:
            return new ConfigValue("string:category_name_duplicate", ResourceKeys.slice(18095L, 63L));
         case 14:
            return new ConfigValue("string:category_name_required", ResourceKeys.slice(18204L, 58L));
         case 15:
            return new ConfigValue("string:config_loading", ResourceKeys.slice(19770L, 42L));
         case 16:
            return new ConfigValue("string:data_load_failed", ResourceKeys.slice(20912L, 48L));
         case 17:
            return new ConfigValue("string:delete_success", ResourceKeys.slice(21023L, 38L));
         case 18:
            return new ConfigValue("string:event_log_window_minimize", ResourceKeys.slice(22280L, 65L));
         case 19:
            return new ConfigValue("string:global_control_launcher_off", ResourceKeys.slice(26007L, 67L));
         case 20:
            return new ConfigValue("string:global_control_local_off", ResourceKeys.slice(26075L, 68L));
         case 21:
            return new ConfigValue("string:global_control_name_off", ResourceKeys.slice(26144L, 79L));
         case 22:
            return new ConfigValue("string:download_file_create_failed", ResourceKeys.slice(21606L, 67L));
         case 23:
            return new ConfigValue("string:global_control_subscription_off", ResourceKeys.slice(26433L, 75L));
         case 24:
            return new ConfigValue("string:global_control_system_off", ResourceKeys.slice(26509L, 65L));
         case 25:
            return new ConfigValue("string:download_file_open_failed", ResourceKeys.slice(21674L, 65L));
         case 26:
            return new ConfigValue("string:event_log_window_restore", ResourceKeys.slice(22346L, 64L));
         case 27:
            return new ConfigValue("string:event_pending_count", ResourceKeys.slice(22411L, 35L));
         case 28:
            return new ConfigValue("string:event_service_label", ResourceKeys.slice(22611L, 43L));
         // Index 29, negative indexes and any other unlisted index all land here, so a wrong index
         // quietly yields this entry instead of failing.
         default:
            return new ConfigValue("string:event_service_no_permission", ResourceKeys.slice(22655L, 67L));
      }
   }
}
