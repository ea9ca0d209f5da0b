package unnamed;

/** Stands in for kotlin.jvm.internal.markers.KMappedMarker, Kotlin's marker of read-only collection types. */
public interface ReadOnlyMarker extends kotlin.jvm.internal.markers.KMappedMarker {
}
