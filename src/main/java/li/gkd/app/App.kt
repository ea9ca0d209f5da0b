package li.gkd.app

import android.app.Application
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope

/** The app's Application: it keeps its instance and the coroutine scope that outlives screens. */
class App : Application() {
    val scope: CoroutineScope = MainScope()

    override fun onCreate() {
        super.onCreate()
        instance = this
    }

    companion object {
        @JvmStatic
        lateinit var instance: App
            private set
    }
}
