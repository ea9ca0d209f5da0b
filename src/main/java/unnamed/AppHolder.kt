package unnamed

import android.content.Context
import li.gkd.app.App

/** The App as the code reaches it (own code); the lead's fuller AppHolder replaces this one. */
object AppHolder {
    @JvmStatic
    fun getApp(): App = App.instance

    @JvmStatic
    fun appContext(): Context = App.instance
}
