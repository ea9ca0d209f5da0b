/*
 * Waits for app startup, installs one enabled package into the shadow package manager and loads
 * the built-in rules, then checks the summary, the loaded subscription group, the per-app config
 * row and a shared preference flag. After the app is switched on again, a second load shows that
 * the default-off step is guarded by the "system_apps_default_off" flag and is not repeated.
 */
package unnamed

import android.content.Context
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import kotlinx.coroutines.runBlocking
import li.gkd.app.App
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class BuiltinRulesTest {
    @Test
    fun builtinRulesLoadWithSplashTimingAndSwitchAppsOffOnce() = runBlocking {
        val app = RuntimeEnvironment.getApplication() as App
        // Waits for the application's startup job, so rule loading begins from its finished state.
        app.startup.join()
        val pkg = "com.tencent.qqsports"
        shadowOf(app.packageManager).installPackage(PackageInfo().apply {
            packageName = pkg
            applicationInfo = ApplicationInfo().apply { packageName = pkg; enabled = true }
        })
        // The package is installed before StateFactory.load so the loaded state can see it.
        StateFactory.load(app)

        val summary = RuleLoader.loadRules(app)
        assertEquals("已加载内置规则 · 1 应用 / 1 规则组 / 1 条", summary.message)
        // The built-in rules live under subscription id -2, here with exactly one app and one
        // group.
        val group = SubscriptionRepository.loadState().subscriptions[-2L]!!.apps.single().groups.single()
        // Group values in one string: priority 0, action delay 1500, action maximum 2 and
        // resetMatch null; the next line shows each rule carrying the same delay and maximum.
        assertEquals("0 1500 2 null", "${group.priority} ${group.actionDelay} ${group.actionMaximum} ${group.resetMatch}")
        assertEquals(listOf(1500L to 2), group.rules.map { it.actionDelay to it.actionMaximum })
        // The first load wrote a disabled config row for the installed package.
        assertEquals(listOf(false), Flows.database().appConfigDao().queryAll().filter { it.appId == pkg }.map { it.enable })
        assertTrue(app.getSharedPreferences("jumper", Context.MODE_PRIVATE).getBoolean("system_apps_default_off", false))

        // The default-off runs once: an app switched on again stays on.
        Flows.database().appConfigDao().upsert(li.gkd.db.SubsAppConfigEntity(true, -2L, pkg))
        // The flag is already set, so this load leaves the re-enabled row alone.
        RuleLoader.loadRules(app)
        assertEquals(listOf(true), Flows.database().appConfigDao().queryAll().filter { it.appId == pkg }.map { it.enable })
    }
}
