package unnamed

import android.content.Context
import kotlinx.coroutines.CoroutineScope
import li.gkd.app.App

/** The running App, as the code reaches it under several names. */
object AppHolder {
    @JvmStatic
    fun getApp(): App = App.instance

    @JvmStatic
    fun getApplication(): App = App.instance

    @JvmStatic
    fun app(): App = App.instance

    @JvmStatic
    fun get(): App = App.instance

    @JvmStatic
    fun appContext(): Context = App.instance

    /** The scope that outlives screens. */
    @JvmStatic
    fun getScope(): CoroutineScope = App.instance.scope

    @JvmStatic
    fun scope(): CoroutineScope = App.instance.scope
}
