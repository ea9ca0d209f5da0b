package unnamed

import android.content.Context
import kotlinx.coroutines.flow.MutableStateFlow
import li.gkd.app.App

/**
 * The user's switches, kept in the "jumper" preferences: a toast on each click, the status
 * overlay, automatic skipping ([enabled], which asks for consent), the reminder shown with a
 * toast, the side of the tab rail, and whether the consent was turned down.
 */
data class PrefState(
    val showToast: Boolean = false,
    val showOverlay: Boolean = false,
    val enabled: Boolean = false,
    val reminder: String? = null,
    val gripSide: String? = null,
    /** The user turned the consent down; it isn't asked again on its own. */
    val cancelled: Boolean = false,
) {
    companion object {
        /** Kotlin's copy as the code calls it: each bit set in [defaults] keeps that field of [state]. */
        @JvmStatic
        fun copy(state: PrefState, showToast: Boolean, showOverlay: Boolean, enabled: Boolean, reminder: String?, gripSide: String?, defaults: Int) =
            PrefState(
                if (defaults and 1 != 0) state.showToast else showToast,
                if (defaults and 2 != 0) state.showOverlay else showOverlay,
                if (defaults and 4 != 0) state.enabled else enabled,
                if (defaults and 8 != 0) state.reminder else reminder,
                if (defaults and 16 != 0) state.gripSide else gripSide,
                state.cancelled,
            )
    }
}

/** Holds the PrefState and writes it to the preferences. */
class PrefStore(private val context: Context) {
    private val prefs get() = context.getSharedPreferences("jumper", Context.MODE_PRIVATE)

    @JvmField
    val state = MutableStateFlow(
        PrefState(
            prefs.getBoolean("show_toast", false),
            prefs.getBoolean("show_overlay", false),
            prefs.getBoolean("enabled", false),
            prefs.getString("reminder", null),
            prefs.getString("grip_side", null),
            prefs.getBoolean("cancelled", false),
        )
    )

    fun persist(state: PrefState) {
        prefs.edit()
            .putBoolean("show_toast", state.showToast)
            .putBoolean("show_overlay", state.showOverlay)
            .putBoolean("enabled", state.enabled)
            .putString("reminder", state.reminder)
            .putString("grip_side", state.gripSide)
            .putBoolean("cancelled", state.cancelled)
            .apply()
    }
}

object Prefs {
    private var store: PrefStore? = null
    private var owner: Context? = null

    /** The store of the running App. */
    @JvmStatic
    @Synchronized
    fun getStore(): PrefStore {
        val app = App.instance
        if (owner !== app) {
            owner = app
            store = PrefStore(app)
        }
        return store!!
    }
}

/** The reminder text: ${1} stands for the rule's name, ${2} for its group's, ${3} for the count. */
data class AppSettings(@JvmField val text: String)

/** A dark or light look chosen by the user; null follows the system. */
data class DisplaySettings(@JvmField val darkModeOverride: Boolean?)

/** The reminder and display settings, from the PrefState. */
class SettingsState private constructor(private val store: PrefStore) {
    @JvmField
    val state = MutableStateFlow(AppSettings(store.state.value.reminder ?: DEFAULT_REMINDER))

    @JvmField
    val settings = MutableStateFlow(DisplaySettings(null))

    fun saveReminder(text: String) {
        state.value = AppSettings(text)
        synchronized(store) {
            val updated = store.state.value.copy(reminder = text)
            store.state.value = updated
            store.persist(updated)
        }
    }

    companion object {
        const val DEFAULT_REMINDER = "已跳过 \${2}：\${1}（第 \${3} 次）"

        private var instance: SettingsState? = null

        @JvmStatic
        @Synchronized
        fun getInstance(): SettingsState {
            val store = Prefs.getStore()
            if (instance?.store !== store) instance = SettingsState(store)
            return instance!!
        }
    }
}
