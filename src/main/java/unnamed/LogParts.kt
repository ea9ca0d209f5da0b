package unnamed

/*
 * The log file's settings that DeferredStateProvider kind 2 builds, and what its header reads.
 */

import android.os.Build
import java.io.File
import li.gkd.app.App

/** The app's own storage. */
class AppDirs(@JvmField val root: File) {
    companion object {
        @JvmStatic
        fun get() = AppDirs(App.instance.filesDir)
    }
}

/** The system build that the app runs on. */
object SystemInfo {
    @JvmField
    val frameworkVersion = lazy { Build.DISPLAY }
}

/** The app's version, as installed. */
class BuildMeta(@JvmField val versionName: String?, @JvmField val versionCode: Long) {
    companion object {
        @JvmStatic
        fun get(): BuildMeta {
            val info = App.instance.packageManager.getPackageInfo(App.instance.packageName, 0)
            return BuildMeta(info.versionName, info.longVersionCode)
        }
    }
}

/** What a log file starts with: the Android version, the system build and the app version. */
class LogHeader(val version: String, val framework: String, val app: String) {
    override fun toString() = "Android: $version\nFramework: $framework\nApp: $app\n"
}

/** The log file; when it is first made, it gets the header. */
class LogFileConfig(val file: File, val header: LogHeader) {
    init {
        if (!file.exists()) {
            file.parentFile?.mkdirs()
            file.writeText(header.toString())
        }
    }
}
