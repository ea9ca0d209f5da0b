package unnamed

import android.content.Context

/** Own code: turns a string Resource into its text. */
object ConfigReader {
    @JvmStatic
    fun getString(resource: Resource, context: Context): String = context.getString(resource.id, *resource.formatArgs.toTypedArray())
}
