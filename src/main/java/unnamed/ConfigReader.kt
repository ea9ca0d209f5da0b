package unnamed

import android.content.Context
import li.gkd.app.App

/** Turns a string Resource or ConfigValue into its text. */
object ConfigReader {
    @JvmStatic
    fun toText(value: ConfigValue): String = App.instance.getString(value.resId)

    /** The text of [value] with [values] put in its placeholders. */
    @JvmStatic
    fun toText(value: ConfigValue, values: Array<out Any?>): String = App.instance.getString(value.resId, *values)

    /** The selector that a config gives. */
    @JvmStatic
    fun format(data: ConfigData): String = data.selector

    /** The text of [value], as DownloadExportTask asks for it. */
    @JvmStatic
    fun read(value: ConfigValue): CharSequence = toText(value)

    @JvmStatic
    fun getString(resource: Resource, context: Context): String = context.getString(resource.id, *resource.formatArgs.toTypedArray())
}
