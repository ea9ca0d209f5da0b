package unnamed

import android.graphics.PathMeasure

/** Stand-in for Compose's AndroidPathMeasure over an android.graphics.PathMeasure. */
class PathMeasurer(@JvmField val measure: PathMeasure)

/** Stand-in for a shared default value that DeferredStateProvider kind 0 gives; its value is not known. */
object SharedValues {
    @JvmField
    val DEFAULT_VALUE = Any()
}
