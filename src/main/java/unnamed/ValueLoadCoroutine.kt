/*
 * Seeds holder with the source value at the given location and offset. It then builds an update
 * action and an unsubscribe listener and passes both to holder.run.
 */
package unnamed

class ValueLoadCoroutine(
    private val holder: ValueHolder,
    private val source: ValueSource,
    private val location: Location,
    private val offset: Long,
    private val dispatcher: ScopeHandle,
) {
    suspend operator fun invoke(scope: Scope) {
        val initialIterator = source.valueAt(location, offset)
        // The holder is filled before run, so a value is present before any updates arrive.
        holder.value = initialIterator

        val updateAction = ValueUpdateAction(
            source = source,
            holder = holder,
            dispatcher = dispatcher,
            scope = scope
        )
        val unsubscribe = SaveClickListener(
            source = source,
            holder = holder,
            location = location,
            kind = 3
        )

        holder.run(updateAction, unsubscribe)
    }
}
