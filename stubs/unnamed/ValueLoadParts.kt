package unnamed

// Plain stand-ins for the unknown parts that ValueLoadCoroutine joins, with only the members it
// calls; ValueLoadCoroutine names its arguments, so they are Kotlin.

/** A source of values by location and offset. */
interface ValueSource {
    fun valueAt(location: Location, offset: Long): Any?
}

/** A location in a ValueSource; no member of it is called. */
class Location

/**
 * The unsubscribe action (lambda group kind 3) that ValueLoadCoroutine hands to its holder. Under
 * the same name, kind 6 is the app's collector that hands each tracked tap to its handler.
 */
class SaveClickListener private constructor(
    val source: ValueSource?,
    val holder: ValueHolder?,
    val location: Location?,
    val event: TrackEventHandler?,
    val kind: Int,
) : kotlinx.coroutines.flow.FlowCollector<Unit> {
    constructor(source: ValueSource, holder: ValueHolder, location: Location, kind: Int) : this(source, holder, location, null, kind)

    constructor(event: TrackEventHandler, kind: Int) : this(null, null, null, event, kind)

    override suspend fun emit(value: Unit) {
        event?.onTrack()
    }
}

/**
 * What ValueLoadCoroutine's holder does with the update and unsubscribe actions (register the one,
 * then wait to run the other) is not known: this stand-in takes them and returns at once.
 */
suspend fun ValueHolder.run(update: ValueUpdateAction, unsubscribe: SaveClickListener) {
}
