package unnamed

import android.content.Context
import li.gkd.app.App

/** Own code: the application as the code reaches it (here only appContext). */
object AppHolder {
    @JvmStatic
    fun appContext(): Context = App.instance
}
