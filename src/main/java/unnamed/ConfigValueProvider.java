/*
 * Produces a ConfigValue for a string resource chosen by kind, pairing the resource key name with
 * a key that ResourceKeys.of builds from two numbers. Kinds 0 to 28 each map to one entry, and any
 * other kind, including negatives, yields the rule_sort_default entry. Every get() call builds a
 * new ConfigValue, so repeated calls return distinct objects.
 */
package unnamed;

public final class ConfigValueProvider implements Initializer {
  /**
   * Fixed at construction; it alone decides which entry get() returns.
   */
  public final byte kind;

  public ConfigValueProvider(byte b) {
    this.kind = b;
  }

  @Override
  public final Object get() {
    switch (kind) {
      // Kinds 0 to 3 cover the privilege service connection and state messages.
      case 0: {
        return new ConfigValue("string:privilege_service_connection_lost", ResourceKeys.of(39257L, 93L));
      }
      case 1: {
        return new ConfigValue("string:permission_external_storage_description", ResourceKeys.of(36269L, 135L));
      }
      case 2: {
        return new ConfigValue("string:privilege_service_disconnected", ResourceKeys.of(39351L, 66L));
      }
      case 3: {
        return new ConfigValue("string:privilege_service_state_update_failed", ResourceKeys.of(40277L, 97L));
      }
      case 4: {
        // Kinds 4 and 5 are the two unsupported remote category actions, delete and edit.
        return new ConfigValue("string:remote_category_delete_unsupported", ResourceKeys.of(41816L, 82L));
      }
      case 5: {
        return new ConfigValue("string:remote_category_edit_unsupported", ResourceKeys.of(41899L, 80L));
      }
      case 6: {
        return new ConfigValue("string:page_exclusion_conflict", ResourceKeys.of(34621L, 103L));
      }
      case 7: {
        return new ConfigValue("string:open_new_page", ResourceKeys.of(34325L, 41L));
      }
      // Kinds 8 to 13 are permission labels and their descriptions, each description following its
      // label's kind in no fixed order.
      case 8: {
        return new ConfigValue("string:permission_go_authorize", ResourceKeys.of(36473L, 43L));
      }
      case 9: {
        return new ConfigValue("string:permission_ignore_battery_optimization", ResourceKeys.of(36737L, 78L));
      }
      case 10: {
        return new ConfigValue("string:permission_ignore_battery_optimization_description", ResourceKeys.of(36602L, 134L));
      }
      case 11: {
        return new ConfigValue("string:permission_local_network", ResourceKeys.of(36973L, 64L));
      }
      case 12: {
        return new ConfigValue("string:permission_local_network_description", ResourceKeys.of(36816L, 156L));
      }
      case 13: {
        return new ConfigValue("string:permission_not_granted_description", ResourceKeys.of(37038L, 114L));
      }
      case 14: {
        // Kinds 14, 16 and 23 are the restriction_app strings, interleaved with rule messages
        // rather than grouped together.
        return new ConfigValue("string:restriction_app_settings", ResourceKeys.of(43076L, 56L));
      }
      case 15: {
        // Kinds 15, 17 to 19, 21, 22 and 24 to 28 are rule messages, and kind 20 is the RPC
        // subscription message.
        return new ConfigValue("string:rule_matching_pause", ResourceKeys.of(47866L, 51L));
      }
      case 16: {
        return new ConfigValue("string:restriction_app_foreground", ResourceKeys.of(42927L, 66L));
      }
      case 17: {
        // The number pair on each line belongs to that key name; moving a case changes which kind
        // returns the entry, but it must keep its own pair.
        return new ConfigValue("string:rule_missing", ResourceKeys.of(47982L, 44L));
      }
      case 18: {
        return new ConfigValue("string:rule_name_duplicate", ResourceKeys.of(48027L, 71L));
      }
      case 19: {
        return new ConfigValue("string:rule_object_required", ResourceKeys.of(48158L, 60L));
      }
      case 20: {
        return new ConfigValue("string:rpc_invalid_subscription", ResourceKeys.of(43429L, 56L));
      }
      case 21: {
        return new ConfigValue("string:rule_app_id_mismatch", ResourceKeys.of(43710L, 64L));
      }
      case 22: {
        return new ConfigValue("string:rule_edit_conflict", ResourceKeys.of(46183L, 78L));
      }
      case 23: {
        return new ConfigValue("string:restriction_app_accessibility", ResourceKeys.of(42794L, 57L));
      }
      case 24: {
        return new ConfigValue("string:rule_id_required", ResourceKeys.of(47112L, 36L));
      }
      case 25: {
        return new ConfigValue("string:rule_input_required", ResourceKeys.of(47200L, 59L));
      }
      case 26: {
        return new ConfigValue("string:rule_invalid_detail", ResourceKeys.of(47331L, 51L));
      }
      case 27: {
        return new ConfigValue("string:rule_invalid_position", ResourceKeys.of(47383L, 53L));
      }
      case 28: {
        return new ConfigValue("string:rule_key_mismatch", ResourceKeys.of(47515L, 69L));
      }
      // Fallback for every unmatched kind.
      default: {
        return new ConfigValue("string:rule_sort_default", ResourceKeys.of(48518L, 45L));
      }
    }
  }
}
