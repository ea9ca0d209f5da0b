/*
 * Runs one of four jobs chosen by callSite: a fetch wrapped in a Result, a locked update of the
 * stored cancelled flag, a loop while items remain, or collection of a transformed flow seeded
 * with the current enabled flag.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope

suspend fun CoroutineScope.ThrottledRetryCoroutine(
    callSite: Int,
    cancelled: Boolean,
): Any {
    return when (callSite) {
        0 -> runCatching {
            val v: Int = RetryLoader.fetch(QueryBlock(2, null, 1), Flows.database(), false, true)
            v
        }

        1 -> {
            try {
                val p = Prefs.getStore()
                // Locking the store keeps copy, assign and persist together; any failure is
                // swallowed and Unit returned.
                synchronized(p) {
                    val s = p.state.value.copy(cancelled = cancelled)
                    p.state.value = s
                    p.persist(s)
                }
            } catch (_: Throwable) {
            }
            Unit
        }

        2 -> {
            while (ItemScanner.hasMore(coroutineContext)) {
                ObservedScope.of(coroutineContext).run(ScopeCallback(1))
            }
            Unit
        }

        else -> {
            val u = BooleanHolder(); u.value = Prefs.getStore().state.value.enabled
            val flow = FlowOperators.transform(FlowTransform(SignalSource.flow, 7))
            FlowCollectors.collectWith(flow, ScopedCollector(this, u, null, 2))
            Unit
        }
    }
}
