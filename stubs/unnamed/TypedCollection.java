package unnamed;

import kotlin.jvm.internal.markers.KMutableList;

/** Stand-in for Kotlin's KMutableList marker, which it extends. */
public interface TypedCollection extends KMutableList {
}
