package li.gkd.app

import android.os.PowerManager
import android.view.accessibility.AccessibilityManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import unnamed.DeferredStateProvider
import unnamed.Flows
import unnamed.HandlerQueryCoroutine
import unnamed.SubscriptionRepository
import unnamed.Toasts

/**
 * The app's Application: it keeps its instance and the coroutine scope that outlives screens,
 * opens the database, starts the toasts, makes the log file, reads the subscriptions and makes sure the local one exists.
 */
class App : android.app.Application() {
    val scope: CoroutineScope = MainScope()

    @JvmField
    val accessibilityManager = lazy { getSystemService(AccessibilityManager::class.java) }

    @JvmField
    val powerManager = lazy { getSystemService(PowerManager::class.java) }

    /** The start-up work on the subscriptions. */
    lateinit var startup: Job
        private set

    override fun onCreate() {
        super.onCreate()
        instance = this
        Flows.open(this)
        Toasts.init(this)
        DeferredStateProvider(2).get()
        startup = scope.launch(Dispatchers.IO) {
            HandlerQueryCoroutine(0, SubscriptionRepository)
            HandlerQueryCoroutine(1, SubscriptionRepository)
        }
    }

    companion object {
        /** The name of the subscription that imports go into (id -2). */
        const val LOCAL_SUBSCRIPTION_NAME = "本地订阅"

        @JvmStatic
        lateinit var instance: App
            private set
    }
}
