/*
 * Adapts each incoming value for a downstream Collector, using a byte selector fixed at
 * construction, so one instance always applies the same transformation. Depending on the selector,
 * emit unwraps or reshapes the value, drops it, or replaces it with a database result. Any
 * selector outside 0 to 10 takes the last branch, which turns a loaded rule bundle into linked
 * rule objects. Each branch casts the value to the type it expects, so a value of the wrong type
 * fails with a cast exception.
 */
package unnamed

import android.system.StructStat
import li.gkd.db.AppDb
import androidx.room.withTransaction
import unnamed.EmptyResult as LoadingResult
import unnamed.PartialResult as ResultBundle

// Each kind maps or filters the incoming value before forwarding it downstream.
class MappedCollector(val downstream: Collector, val kind: Byte) : Collector {

   override suspend fun emit(value: Any?) {
      when (kind.toInt()) {
         0 -> {
            downstream.emit((value as ResultHolder).pair)
         }
         1 -> {
            // Empty sets are dropped; a non-empty set is forwarded unchanged.
            if (!(value as Set<*>).isEmpty()) {
               downstream.emit(value)
            }
         }
         2 -> {
            downstream.emit((value as Map<*, *>).keys)
         }
         3 -> {
            downstream.emit((value as MapHolder).map)
         }
         4 -> {
            // A null holder is swallowed, so downstream receives nothing for that value.
            val holder = (value as MapHolderRef).mapHolder
            if (holder != null) {
               downstream.emit(holder)
            }
         }
         5 -> {
            if (value != null) {
               downstream.emit(value)
            }
         }
         6 -> {
            val derivation = value as PrivilegeFileDepthFirstEntry
            val path = (derivation.node as PrivilegeFileNode).path.toString()
            val depth = derivation.depth
            val stat: StructStat = (derivation.node as PrivilegeFileNode).stat
            // Downstream gets a flat record of path, depth and stat rather than the depth-first
            // entry.
            val entry = StatRecord(path, depth, stat)
            downstream.emit(entry)
         }
         7 -> {
            val state = value as FlagsState
            val flags = FlagsPair(state.primaryFlag, state.secondaryFlag)
            downstream.emit(flags)
         }
         8 -> {
            val names = value as NamePair
            val pair = ComponentKey(names.first, names.second)
            downstream.emit(pair)
         }
         9 -> {
            downstream.emit((value as FlagsState).enabled)
         }
         10 -> {
            // The incoming value is ignored: every emission runs loadSubscriptionSnapshot inside a
            // Room transaction and forwards what it returns, and an exception from it propagates
            // out of emit.
            val db: AppDb = Flows.database()
            val importLambda = ::loadSubscriptionSnapshot
            val result = db.withTransaction { importLambda() }
            downstream.emit(result)
         }
         else -> {
            var result = value as ResultState
            val loading = LoadingResult.instance
            // The loading instance and FailedResult values pass through unchanged.
            if (result == loading) {
               result = loading
            } else if (result !is FailedResult) {
               if (result !is AccessibilityServiceType) {
                  // Any other result type goes to noBranchMatched and nothing is emitted.
                  Errors.noBranchMatched()
                  return
               }

               val bundle = (result as AccessibilityServiceType).value as ResultBundle
               val data = bundle.data
               val filters = data.filters
               val items = data.items
               val owners = bundle.owners
               val context = RuleDefaults.context

               // Links every item rule to the other rules of its group.
               val itemLinks = ArrayList<ItemLink>()
               // Each group's model-to-links map is built in full before any link runs, so every
               // link sees all its siblings; for example, two entries with two rules each give
               // four links, each linked against a map of two models.
               for (group in items.groupBy { it.groupKey }.values) {
                  val linkMap = group.associate { entry ->
                     entry.model to entry.model.rules.map { rule -> ItemLink(rule, entry, owners, context) }
                  }
                  val links = linkMap.values.flatten()
                  for (link in links) {
                     link.link(linkMap)
                  }
                  itemLinks.addAll(links)
               }

               // Same for the enabled filters of each key; keys left without links are dropped.
               val filterLinks = filters.mapValues { (key, entries) ->
                  val keyLinks = ArrayList<FilterLink>()
                  // Disabled entries are removed before grouping and disabled links after mapping,
                  // and owners[key] may be null for a key without owners.
                  for (group in entries.filter { it.enabled }.groupBy { it.groupKey }.values) {
                     val linkMap = group.associate { entry ->
                        entry.model to entry.model.rules
                           .map { rule -> FilterLink(rule, entry, owners[key], context) }
                           .filter { it.enabled }
                     }
                     val links = linkMap.values.flatten()
                     for (link in links) {
                        link.link(linkMap)
                     }
                     keyLinks.addAll(links)
                  }
                  keyLinks
               }.filterValues { it.isNotEmpty() }

               // Item links stay a flat list, while filter links stay keyed.
               val resolved = ResolvedRules(itemLinks, items, data.itemExtras, filterLinks, data.filterExtras, filters)
               result = AccessibilityServiceType(resolved)
            }
            downstream.emit(result)
         }
      }
   }
}
