/*
 * Maps a byte kind, fixed at construction, to one ConfigValue that pairs a resource key with text
 * from StringHelper.resolveText. Each produce call builds a new ConfigValue, so repeated calls do
 * not share an instance. Kinds 0 to 28 each name one key, and any other value falls to the default
 * key.
 */
package unnamed;

public final class StringResourceProvider implements ResultCallback {
    /**
     * Selects the branch in produce. Because it is a byte, negative values are possible, and they
     * land in the default branch.
     */
    public final byte kind;

    public StringResourceProvider(byte kind) {
        this.kind = kind;
    }

    @Override
    public final Object produce() {
                ConfigValue resource;
                // Each case passes its own pair of long values to StringHelper.resolveText
                // unchanged. The key string and that pair always change together, so moving a key
                // to another kind means moving both.
                switch (this.kind) {
                    // The rule_status keys sit at kinds 0, 2, 3, 5, 12 and 17, not next to each
                    // other. Callers must use these exact numbers.
                    case 0:
                        resource = new ConfigValue("string:rule_status_cooldown", StringHelper.resolveText(48700L, 52L));
                        break;
                    // Screenshot keys are at kinds 1, 18, 19 and 20.
                    case 1:
                        resource = new ConfigValue("string:screenshot_replace_manually", StringHelper.resolveText(52529L, 63L));
                        break;
                    case 2:
                        resource = new ConfigValue("string:rule_status_match_delay", StringHelper.resolveText(48753L, 55L));
                        break;
                    case 3:
                        resource = new ConfigValue("string:rule_status_match_timeout", StringHelper.resolveText(48809L, 57L));
                        break;
                    case 4:
                        resource = new ConfigValue("string:selected_rules_missing", StringHelper.resolveText(54062L, 62L));
                        break;
                    case 5:
                        resource = new ConfigValue("string:rule_status_maximum_actions", StringHelper.resolveText(48867L, 67L));
                        break;
                    // Kinds 6 through 9 form the only run of consecutive selector keys.
                    case 6:
                        resource = new ConfigValue("string:selector_invalid", StringHelper.resolveText(54814L, 44L));
                        break;
                    case 7:
                        resource = new ConfigValue("string:selector_invalid_detail", StringHelper.resolveText(54746L, 67L));
                        break;
                    case 8:
                        resource = new ConfigValue("string:selector_node_not_found", StringHelper.resolveText(54859L, 59L));
                        break;
                    case 9:
                        resource = new ConfigValue("string:selector_type_error", StringHelper.resolveText(54919L, 63L));
                        break;
                    // This pair has a larger second value than the other cases, and it is passed
                    // on as given.
                    case 10:
                        resource = new ConfigValue("string:rule_switch_conflict", StringHelper.resolveText(49189L, 112L));
                        break;
                    case 11:
                        resource = new ConfigValue("string:service_launch_failed", StringHelper.resolveText(54983L, 69L));
                        break;
                    case 12:
                        resource = new ConfigValue("string:rule_status_prerequisite", StringHelper.resolveText(48935L, 72L));
                        break;
                    case 13:
                        resource = new ConfigValue("string:rule_sort_name", StringHelper.resolveText(48564L, 42L));
                        break;
                    case 14:
                        resource = new ConfigValue("string:rules_empty", StringHelper.resolveText(50768L, 35L));
                        break;
                    case 15:
                        resource = new ConfigValue("string:saved_to_downloads", StringHelper.resolveText(50994L, 50L));
                        break;
                    case 16:
                        resource = new ConfigValue("string:screen_nodes_unavailable", StringHelper.resolveText(51791L, 64L));
                        break;
                    case 17:
                        resource = new ConfigValue("string:rule_status_action_delay", StringHelper.resolveText(48643L, 56L));
                        break;
                    case 18:
                        resource = new ConfigValue("string:screenshot_frame_missing", StringHelper.resolveText(52060L, 64L));
                        break;
                    case 19:
                        resource = new ConfigValue("string:screenshot_may_be_protected", StringHelper.resolveText(52125L, 79L));
                        break;
                    case 20:
                        resource = new ConfigValue("string:screenshot_not_found", StringHelper.resolveText(52205L, 56L));
                        break;
                    // Service keys are at kinds 11, 21 and 25, and the default branch holds a
                    // fourth one.
                    case 21:
                        resource = new ConfigValue("string:service_not_connected", StringHelper.resolveText(55053L, 49L));
                        break;
                    // Snapshot keys are at kinds 22, 23, 24, 26, 27 and 28. Kind 25 falls between
                    // them.
                    case 22:
                        resource = new ConfigValue("string:snapshot_not_found", StringHelper.resolveText(59727L, 54L));
                        break;
                    case 23:
                        resource = new ConfigValue("string:snapshot_notification_channel", StringHelper.resolveText(59782L, 61L));
                        break;
                    case 24:
                        resource = new ConfigValue("string:snapshot_save_in_progress", StringHelper.resolveText(60095L, 85L));
                        break;
                    case 25:
                        resource = new ConfigValue("string:service_stopped", StringHelper.resolveText(55432L, 43L));
                        break;
                    case 26:
                        resource = new ConfigValue("string:snapshot_saved", StringHelper.resolveText(60715L, 42L));
                        break;
                    case 27:
                        resource = new ConfigValue("string:snapshot_saved_app", StringHelper.resolveText(60593L, 58L));
                        break;
                    case 28:
                        resource = new ConfigValue("string:snapshot_saved_warning", StringHelper.resolveText(60652L, 62L));
                        break;
                    // This branch catches every kind outside 0 to 28, so an out-of-range tag still
                    // returns a value instead of failing.
                    default:
                        resource = new ConfigValue("string:service_unavailable_authorize", StringHelper.resolveText(55476L, 77L));
                }

                return resource;
    }
}
