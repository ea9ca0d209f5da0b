/*
 * Loads the stored rule set and rewrites the rule at matchIndex in the group whose key equals
 * groupId. The search covers global groups when itemId is null, otherwise that app's groups. It
 * saves a copy with version raised by one and returns true after saving, or false when nothing
 * loads or a non-cancellation error occurs.
 */
package unnamed

import android.util.Log
import java.util.concurrent.CancellationException

suspend fun RuleUpdateCoroutine(
    itemId: String?,
    groupId: Int,
    matchIndex: Int,
    newFrom: String?,
    newTo: String?,
    targetIds: List<String>,
): Boolean {
    return try {
        val current = RuleRepository.instance.load() ?: return false
        val next = if (itemId == null) {
            val updated = current.globalGroups.map { group ->
                if (group.key != groupId) return@map group
                val newMatches = group.rules.mapIndexed { mi, m ->
                    if (mi != matchIndex) return@mapIndexed m
                    // An empty targetIds list is stored as null matches rather than an empty list.
                    m.copy(name = newFrom, action = newTo, matches = if (targetIds.isEmpty()) null else targetIds)
                }
                group.copy(rules = newMatches)
            }

            // Version rises even when no group key or index matched, so an unchanged rule set is
            // still saved.
            current.copy(version = current.version + 1, globalGroups = updated)
        } else {
            val updated = current.apps.map { item ->
                if (item.id != itemId) return@map item

                val newGroups = item.groups.map { g ->
                    if (g.key != groupId) return@map g
                    val newMatches = g.rules.mapIndexed { mi, m ->
                        if (mi != matchIndex) return@mapIndexed m
                        m.copy(name = newFrom, action = newTo, matches = if (targetIds.isEmpty()) null else targetIds)
                    }
                    g.copy(rules = newMatches)
                }

                item.copy(groups = newGroups)
            }

            current.copy(version = current.version + 1, apps = updated)
        }

        RuleRepository.instance.save(next)
        true
    } catch (e: CancellationException) {
        // Cancellation is rethrown so it is neither logged nor turned into false.
        throw e
    } catch (e: Throwable) {
        Log.e("jumper-rules", "update rule failed", e)
        false
    }
}
