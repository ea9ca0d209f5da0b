package unnamed;

/** Stand-in for kotlin.jvm.internal.markers.KMappedMarker, the marker of Java-visible Kotlin collection types. */
public interface KotlinMarker extends kotlin.jvm.internal.markers.KMappedMarker {
}
