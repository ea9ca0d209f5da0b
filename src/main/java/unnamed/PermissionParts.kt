package unnamed

/*
 * The permission states that DeferredStateProvider and TypedProvider define and check. Each state reads its real state from Android and opens
 * the screen that grants it.
 */

import android.Manifest
import android.app.Activity
import android.app.AppOpsManager
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Process
import android.provider.Settings
import androidx.core.content.ContextCompat
import com.youjumpijump.R
import kotlinx.coroutines.flow.MutableStateFlow
import li.gkd.app.App

/** What asks for one permission. */
abstract class PermissionChecker {
    abstract fun request(activity: Activity)
}

/** A runtime permission, asked for with the system's dialog; its state reads it when it has no check of its own. */
open class RuntimeChecker(private val permission: String) : PermissionChecker() {
    fun isGranted(context: Context) =
        ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED

    override fun request(activity: Activity) = activity.requestPermissions(arrayOf(permission), 0)
}

class StorageChecker : RuntimeChecker(Manifest.permission.WRITE_EXTERNAL_STORAGE)

class NotificationCheck : RuntimeChecker(Manifest.permission.POST_NOTIFICATIONS)

class LocalNetworkCheck : RuntimeChecker("android.permission.ACCESS_LOCAL_NETWORK")

class InstalledAppsCheck : RuntimeChecker("com.android.permission.GET_INSTALLED_APPS")

/** A permission granted on a settings screen for this app; its state's check reads it. */
abstract class SettingsChecker(private val action: String) : PermissionChecker() {
    override fun request(activity: Activity) =
        activity.startActivity(Intent(action, Uri.parse("package:" + activity.packageName)))
}

class OverlayChecker : SettingsChecker(Settings.ACTION_MANAGE_OVERLAY_PERMISSION)

class BatteryChecker : SettingsChecker(Settings.ACTION_REQUEST_IGNORE_BATTERY_OPTIMIZATIONS)

/** The foreground service's special use: the app's details screen shows it. */
class SpecialUseInfo : SettingsChecker(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)

/** The checkers by permission name, one each. */
class PermissionCache : HashMap<String, PermissionChecker>()

object PermissionRegistry {
    @JvmField
    val cache = PermissionCache()
}

/** When a state is asked for: with the others, or only after them. */
enum class RequestStrategy { DEFAULT, SECONDARY }

/** What keeps the app-ops state from being allowed. */
enum class PendingKind { Accessibility, RestrictedSettings }

/**
 * One permission state: [check] gives whether it is granted (else its runtime [checker] does), [onGranted]
 * runs when it turns granted, [checker] asks for it, and [desc] says what it is for.
 */
class PermissionState(
    val name: String,
    val title: ConfigValue,
    private val check: Initializer?,
    val checker: PermissionChecker?,
    private val onGranted: Initializer? = null,
    val strategy: RequestStrategy = RequestStrategy.DEFAULT,
    val desc: ConfigValue? = null,
) {
    @Suppress("UNUSED_PARAMETER")
    @JvmOverloads
    constructor(name: String, title: ConfigValue, check: Initializer, checker: PermissionChecker?, defaults: Int, desc: ConfigValue? = null) :
        this(name, title, check, checker, desc = desc)

    val granted = MutableStateFlow(false)

    /** Reads the state from Android again. */
    fun update(): Boolean {
        val now = check?.get() as? Boolean ?: (checker as RuntimeChecker).isGranted(App.instance)
        if (now && !granted.value) onGranted?.get()
        granted.value = now
        return now
    }

    fun request(activity: Activity) = checker?.request(activity)
}

object PermissionFactory {
    @Suppress("UNUSED_PARAMETER")
    @JvmStatic
    fun create(name: String, title: ConfigValue, desc: ConfigValue?, checker: PermissionChecker, check: Initializer?, onGranted: Initializer?,
               strategy: RequestStrategy?, defaults: Int) =
        PermissionState(name, title, check, checker, onGranted, strategy ?: RequestStrategy.DEFAULT, desc)
}

/** The app's permission states, in the order that [all] lists them. */
object Permissions {
    @JvmField val firstState = lazy { TypedProvider(2).get() }
    @JvmField val secondState = lazy { DeferredStateProvider(14).get() }
    @JvmField val thirdState = lazy { DeferredStateProvider(15).get() }
    @JvmField val fourthState = lazy { DeferredStateProvider(16).get() }
    @JvmField val fifthState = lazy { DeferredStateProvider(17).get() }
    @JvmField val sixthState = lazy { DeferredStateProvider(29).get() }
    @JvmField val seventhState = lazy { DeferredStateProvider(24).get() }
    @JvmField val eighthState = lazy { DeferredStateProvider(27).get() }
    @JvmField val ninthState = lazy { TypedProvider(4).get() }
    @JvmField val tenthState = lazy { TypedProvider(3).get() }

    @JvmField val all = lazy { DeferredStateProvider(28).get() }

    /** What keeps the app-ops state from being allowed, once read. */
    @JvmField val pendingKinds = ObservableValue(emptySet<PendingKind>())

    @JvmField val notificationKey = lazy { ConfigValue(R.string.permission_notification) }
    @JvmField val notificationValue = lazy { ConfigValue(R.string.permission_notification_description) }
    @JvmField val localNetworkKey = lazy { ConfigValueProvider(11).get() }
    @JvmField val localNetworkValue = lazy { ConfigValueProvider(12).get() }
    @JvmField val installedAppsKey = lazy { ConfigValue(R.string.permission_installed_apps) }
    @JvmField val installedAppsValue = lazy { ConfigValue(R.string.permission_installed_apps_description) }

    /** The app's accessibility service is on. */
    @JvmStatic
    fun hasAccessibility(): Boolean {
        val enabled = Settings.Secure.getString(App.instance.contentResolver, Settings.Secure.ENABLED_ACCESSIBILITY_SERVICES)
        return enabled?.contains(App.instance.packageName + "/") == true
    }

    /** From Android 13 a side-loaded app's restricted settings are allowed. */
    @JvmStatic
    fun hasRestrictedSettings(): Boolean = Build.VERSION.SDK_INT < 33 ||
        App.instance.getSystemService(AppOpsManager::class.java)!!.unsafeCheckOpNoThrow(
            "android:access_restricted_settings", Process.myUid(), App.instance.packageName) == AppOpsManager.MODE_ALLOWED

    /** From Android 14 the foreground service's special use is granted. */
    @JvmStatic
    fun canUseForegroundService(): Boolean = Build.VERSION.SDK_INT < 34 ||
        ContextCompat.checkSelfPermission(App.instance, Manifest.permission.FOREGROUND_SERVICE_SPECIAL_USE) == PackageManager.PERMISSION_GRANTED
}

/** The permission states' texts. */
object PermissionTexts {
    @JvmField val foregroundServiceTitle = lazy { ConfigValue(R.string.permission_foreground_service) }
    @JvmField val foregroundServiceDesc = lazy { ConfigValue(R.string.permission_foreground_service_description) }
    @JvmField val overlayTitle = lazy { ConfigValue(R.string.permission_overlay) }
    @JvmField val overlayDesc = lazy { ConfigValue(R.string.permission_overlay_description) }
    @JvmField val storageTitle = lazy { ConfigValue(R.string.permission_external_storage) }
    @JvmField val storageDesc = lazy { ConfigValueProvider(1).get() }
    @JvmField val batteryTitle = lazy { ConfigValueProvider(9).get() }
    @JvmField val batteryDesc = lazy { ConfigValueProvider(10).get() }
    @JvmField val secureSettingsTitle = lazy { ConfigValue(R.string.permission_write_secure_settings) }
    @JvmField val privilegeTitle = lazy { ConfigValue(R.string.permission_privilege) }
    @JvmField val appOpsTitle = lazy { ConfigValue(R.string.permission_app_ops) }
}
