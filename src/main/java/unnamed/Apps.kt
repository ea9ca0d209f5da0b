package unnamed

import android.content.Context

/** Third-party rules as a bundle: the rules text, the packages to take them for, and a message. */
class LttBundle(val json: String, val selectedIds: Set<String>, val message: String)

class LttQuery(val bundle: LttBundle)

/** Reading third-party rules for the apps installed here. */
object Apps {
    /**
     * Bundles the rules [text] for the installed packages (read anew from the package manager when
     * [refresh] is set or none are known yet), with the [message] to report.
     */
    @Suppress("UNUSED_PARAMETER")
    suspend fun queryLttBundle(context: Context, text: String, message: String, refresh: Boolean, completion: Any?): LttQuery {
        val apps = StateFactory.cacheOrNull()?.appMap?.takeUnless { refresh } ?: StateFactory.load(context)
        return LttQuery(LttBundle(text, apps.keys, message))
    }
}
