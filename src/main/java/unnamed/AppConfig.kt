package unnamed

import android.content.Context
import li.gkd.app.App

/** The user's settings that the services read, from the app's "jumper" preferences. */
class AppConfig(@JvmField val excludedPackages: Set<String>) {
    companion object {
        /** The preference that lists the packages the user has the services leave alone. */
        const val EXCLUDED_PACKAGES = "excluded_packages"

        @JvmStatic
        fun current() = AppConfig(
            App.instance.getSharedPreferences("jumper", Context.MODE_PRIVATE).getStringSet(EXCLUDED_PACKAGES, null).orEmpty(),
        )
    }
}

/** What the app does when an installed app comes, changes or goes: it reads the installed apps again. */
class AppEventSink() {
    /** TypedProvider kind 16's use of the name, which nothing reaches: the start value of its flow. */
    @Suppress("UNUSED_PARAMETER")
    constructor(kind: Byte) : this()

    @Suppress("UNUSED_PARAMETER")
    fun compute(activated: Boolean, value: Any?): Any? = null

    fun handlePackageEvent(packageName: String, reason: String) {
        StateFactory.load(App.instance)
    }
}
