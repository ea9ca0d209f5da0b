package unnamed

import android.content.Context
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import kotlinx.coroutines.CoroutineScope

/** An installed app as the app list shows it. */
data class AppInfo(
    @JvmField val id: String,
    @JvmField val name: String,
    @JvmField val enabled: Boolean,
    @JvmField val versionCode: Long = 0,
    @JvmField val versionName: String? = null,
)

/** The installed apps by package, once read. */
class AppInfoSnapshot(val appMap: Map<String, AppInfo>)

/** Holds the installed-app list that the app reads once and then keeps. */
object StateFactory {
    @Volatile
    private var cache: AppInfoSnapshot? = null

    fun cacheOrNull(): AppInfoSnapshot? = cache

    fun load(context: Context): Map<String, AppInfo> {
        val pm = context.packageManager
        val apps = pm.getInstalledApplications(0).associate { info: ApplicationInfo ->
            val pkg = runCatching { pm.getPackageInfo(info.packageName, 0) }.getOrNull()
            info.packageName to AppInfo(info.packageName, info.loadLabel(pm).toString(), info.enabled, pkg?.longVersionCode ?: 0, pkg?.versionName)
        }
        cache = AppInfoSnapshot(apps)
        return apps
    }
}

/** Reads the installed apps into StateFactory and gives them. */
@Suppress("UNUSED_PARAMETER")
class AppInfoLoader(completion: Any?) : suspend (CoroutineScope) -> Map<String, AppInfo> {
    override suspend fun invoke(scope: CoroutineScope): Map<String, AppInfo> =
        StateFactory.cacheOrNull()?.appMap ?: StateFactory.load(li.gkd.app.App.instance)
}

/** An installed package as an AppInfo. */
object AppInfoFactory {
    @Suppress("UNUSED_PARAMETER")
    @JvmStatic
    fun from(info: PackageInfo, service: RemoteService?, extra: Any?): AppInfo {
        val pm = li.gkd.app.App.instance.packageManager
        return AppInfo(info.packageName, info.applicationInfo?.loadLabel(pm)?.toString() ?: info.packageName,
            info.applicationInfo?.enabled ?: true, info.longVersionCode, info.versionName)
    }
}
