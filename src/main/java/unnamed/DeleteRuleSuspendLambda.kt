/*
 * Removes one rule, chosen by group key and position, from the subscription loaded from
 * RuleRepository and saves a rebuilt copy. The loaded lists are never changed: new lists are built
 * and placed in data-class copies, and the version is raised by one before the copy goes to save.
 * The success log line is written only after save returns.
 */
package unnamed

import android.util.Log
import java.util.concurrent.CancellationException
import li.gkd.app.subscription.RawSubscription.RawApp as AppEntry
import li.gkd.app.subscription.RawSubscription.RawAppGroup as AppGroup
import li.gkd.app.subscription.RawSubscription.RawGlobalGroup as ItemModel
import li.gkd.app.subscription.RawSubscription.RawRule as AppRule
import li.gkd.app.subscription.RawSubscription.RawRule as ItemPart

/**
 * Returns false when nothing is loaded or any step fails, and true only after the save returns;
 * cancellation is passed on.
 */
suspend fun deleteRule(app: String?, group: Int, index: Int): Boolean {
    try {
        // If no subscription is loaded, the function ends here and nothing is written.
        val subscription = RuleRepository.instance.load() ?: return false
        val version = subscription.version
        // Without an app id the rule is removed from the subscription's own groups,
        // otherwise from the matching app's groups; groups and apps left empty are dropped.
        val updatedSubscription = if (app == null) {
            val list = ArrayList<ItemModel>()
            for (item in subscription.globalGroups) {
                var updated: ItemModel? = item
                // Every group with a matching key is filtered, so duplicate keys each lose the
                // rule at index.
                if (item.key == group) {
                    val remaining = ArrayList<ItemPart>()
                    // The counter covers only the matched group's rules, so an index that is
                    // negative or past the end keeps every rule. For example, rules [a, b, c] with
                    // index 1 become [a, c], and with index 5 they stay [a, b, c].
                    var i = 0
                    for (rule in item.rules) {
                        if (i != index) {
                            remaining.add(rule)
                        }
                        i++
                    }
                    // A group holding only the removed rule is dropped entirely.
                    updated = if (remaining.isEmpty()) null else item.copy(rules = remaining)
                }
                if (updated != null) {
                    list.add(updated)
                }
            }
            // The version rises by one even when no group matched.
            subscription.copy(version = version + 1, globalGroups = list)
        } else {
            val list = ArrayList<AppEntry>()
            for (entry in subscription.apps) {
                var updatedEntry: AppEntry? = entry
                // Every app with an equal id is processed, and such an app that already had no
                // groups is dropped as well, since keptGroups stays empty.
                if (entry.id == app) {
                    val keptGroups = ArrayList<AppGroup>()
                    for (appGroup in entry.groups) {
                        var updatedGroup: AppGroup? = appGroup
                        if (appGroup.key == group) {
                            val remaining = ArrayList<AppRule>()
                            var i = 0
                            for (rule in appGroup.rules) {
                                if (i != index) {
                                    remaining.add(rule)
                                }
                                i++
                            }
                            updatedGroup = if (remaining.isEmpty()) {
                                null
                            } else {
                                appGroup.copy(rules = remaining)
                            }
                        }
                        if (updatedGroup != null) {
                            keptGroups.add(updatedGroup)
                        }
                    }
                    updatedEntry = if (keptGroups.isEmpty()) null else entry.copy(groups = keptGroups)
                }
                if (updatedEntry != null) {
                    list.add(updatedEntry)
                }
            }
            subscription.copy(version = version + 1, apps = list)
        }
        RuleRepository.instance.save(updatedSubscription)
        Log.i("jumper-rules", "delete rule app=$app group=$group index=$index")
    } catch (e: CancellationException) {
        throw e
    } catch (e: Throwable) {
        // Any other failure, including one thrown by save, is logged with its stack trace and
        // reported as false.
        Log.e("jumper-rules", "delete rule failed", e)
        return false
    }
    return true
}
