/*
 * Drives the app's permission states under Robolectric by changing what the shadowed system
 * reports and then checking each state. update() reads the system again and returns whether the
 * permission is granted now, and request(activity) starts the matching settings screen or runtime
 * request. States are looked up by name from Permissions.all on every access. The last tests check
 * the header the log file starts with and that each permission title resolves to text.
 */
package unnamed

import android.Manifest
import android.app.Activity
import android.os.Build
import android.os.Looper
import android.os.PowerManager
import android.provider.Settings
import com.youjumpijump.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowSettings
import java.io.File

/** The permission states, the log file's header and the permission texts, as the app builds them. */
@RunWith(RobolectricTestRunner::class)
class PermissionStatesTest {
    private val app = RuntimeEnvironment.getApplication()

    /**
     * Reads the list again on each access and keys it by name; if two states shared a name, only
     * the last would be kept.
     */
    @Suppress("UNCHECKED_CAST")
    private val states get() = (Permissions.all.value as List<PermissionState>).associateBy { it.name }

    /**
     * getValue throws NoSuchElementException for a name that is not in the list.
     */
    private fun state(name: String) = states.getValue(name)

    @Test
    fun eachStateFollowsWhatAndroidGrants() {
        // These states follow a plain grant, so deny-then-grant must switch update from false to
        // true and set granted.
        val runtime = mapOf(
            "notification" to Manifest.permission.POST_NOTIFICATIONS,
            "local_network" to "android.permission.ACCESS_LOCAL_NETWORK",
            "write_secure_settings" to Manifest.permission.WRITE_SECURE_SETTINGS,
            "foreground_service_special_use" to Manifest.permission.FOREGROUND_SERVICE_SPECIAL_USE,
        )
        for ((name, permission) in runtime) {
            shadowOf(app).denyPermissions(permission)
            assertFalse(name, state(name).update())
            shadowOf(app).grantPermissions(permission)
            assertTrue(name, state(name).update())
            assertTrue(name, state(name).granted.value)
        }
        // The overlay state follows the shadowed canDrawOverlays setting, and the battery state
        // follows PowerManager for this package name.
        ShadowSettings.setCanDrawOverlays(false)
        assertFalse(state("overlay").update())
        ShadowSettings.setCanDrawOverlays(true)
        assertTrue(state("overlay").update())
        val power = shadowOf(app.getSystemService(PowerManager::class.java))
        power.setIgnoringBatteryOptimizations(app.packageName, false)
        assertFalse(state("ignore_battery_optimizations").update())
        power.setIgnoringBatteryOptimizations(app.packageName, true)
        assertTrue(state("ignore_battery_optimizations").update())
        // From Android 10 files go through MediaStore, so storage needs no grant.
        assertTrue(Build.VERSION.SDK_INT >= 29 && state("write_external_storage").update())
        // No privileged service is bound.
        assertFalse(state("privilege_granted").update())
    }

    @Test
    fun appOpsStateListsWhatIsMissing() {
        // An empty list of enabled accessibility services makes the state fail and adds
        // Accessibility to the pending kinds.
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ENABLED_ACCESSIBILITY_SERVICES, "")
        assertFalse(state("app_ops_allowed").update())
        assertTrue(PendingKind.Accessibility in Permissions.pendingKinds.value as Set<*>)
        // Listing the app's own event service component clears the Accessibility entry once update
        // runs again.
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ENABLED_ACCESSIBILITY_SERVICES,
            app.packageName + "/li.gkd.app.service.EventService")
        state("app_ops_allowed").update()
        assertFalse(PendingKind.Accessibility in Permissions.pendingKinds.value as Set<*>)
    }

    @Test
    fun grantingInstalledAppsReadsThePackages() {
        val query = state("query_packages")
        shadowOf(app).denyPermissions("com.android.permission.GET_INSTALLED_APPS")
        // Denying first and updating puts the state in a known ungranted condition before the
        // grant.
        query.update()
        shadowOf(app).grantPermissions("com.android.permission.GET_INSTALLED_APPS")
        assertTrue(query.update())
        // The app map is filled on the main looper, so posted work must run before the cache can
        // be read.
        shadowOf(Looper.getMainLooper()).idle()
        assertNotNull(StateFactory.cacheOrNull()!!.appMap[app.packageName])
    }

    @Test
    fun requestOpensTheScreenThatGrants() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        // Overlay opens the overlay settings screen for this package's URI, while notification
        // goes through a runtime permission request.
        state("overlay").request(activity)
        val opened = shadowOf(activity).nextStartedActivity
        assertEquals(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, opened.action)
        assertEquals("package:" + app.packageName, opened.dataString)
        state("notification").request(activity)
        assertEquals(Manifest.permission.POST_NOTIFICATIONS, shadowOf(activity).lastRequestedPermission.requestedPermissions.single())
    }

    @Test
    fun logFileStartsWithTheHeader() {
        // Getting the log config through kind 2 creates the file under filesDir/log with its
        // header already written.
        val config = DeferredStateProvider(2).get() as LogFileConfig
        val text = File(app.filesDir, "log").readText()
        assertEquals(config.file, File(app.filesDir, "log"))
        // The header starts with the Android release and SDK level, then has an App line with the
        // version name and long version code.
        assertTrue(text.startsWith("Android: " + Build.VERSION.RELEASE + " (" + Build.VERSION.SDK_INT + ")\n"))
        val info = app.packageManager.getPackageInfo(app.packageName, 0)
        assertTrue(text.contains("App: " + info.versionName + " (" + info.longVersionCode + ")"))
    }

    @Test
    fun permissionTextsResolve() {
        // The battery title resolves to a fixed string, and the local-network key resolves to the
        // app's string resource.
        assertEquals("忽略电池优化", ConfigReader.toText(PermissionTexts.batteryTitle.value as ConfigValue))
        assertEquals(app.getString(R.string.permission_local_network), ConfigReader.toText(Permissions.localNetworkKey.value as ConfigValue))
        // Ten states are expected, and each title must resolve to non-blank text.
        assertEquals(10, states.size)
        for (state in states.values) assertTrue(state.name, ConfigReader.toText(state.title).isNotBlank())
    }
}
