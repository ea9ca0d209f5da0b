package unnamed

// Plain stand-ins for the unknown parts that ValueLoadCoroutine joins, with only the members it
// calls; ValueLoadCoroutine names its arguments, so they are Kotlin classes.

/** The holder whose value is kept in step with a source; run registers the update and waits until unsubscribed. */
interface ValueHolder {
    var value: Any?

    suspend fun run(update: ValueUpdateAction, unsubscribe: SaveClickListener)
}

/** A source of values by location and offset. */
interface ValueSource {
    fun valueAt(location: Location, offset: Long): Any?
}

/** A location in a ValueSource; no member of it is called. */
class Location

/** A handle of the scope that updates are dispatched to; no member of it is called. */
interface ScopeHandle

/** The scope that ValueLoadCoroutine runs in; no member of it is called. */
interface Scope

/** The update action that ValueLoadCoroutine hands to its holder. */
class ValueUpdateAction(val source: ValueSource, val holder: ValueHolder, val dispatcher: ScopeHandle, val scope: Scope)

/** The unsubscribe action (lambda group kind 3) that ValueLoadCoroutine hands to its holder. */
class SaveClickListener(val source: ValueSource, val holder: ValueHolder, val location: Location, val kind: Int)
