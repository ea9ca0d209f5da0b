/*
 * Robolectric tests that feed a subscription JSON through the app's storage and check which of its
 * rule groups the resolved status counts as in effect. status() is the shared path: it waits for
 * app startup, installs a fake com.example at version 5, loads state, saves the parsed
 * subscription into the stored subscription row and resolves the status. Switch and category rows
 * have to be written before status() runs, because status() is the step that loads state and
 * resolves.
 */
package unnamed

import android.content.pm.PackageInfo
import kotlinx.coroutines.runBlocking
import li.gkd.app.App
import li.gkd.app.subscription.RawSubscription
import li.gkd.db.SubsAppGroupConfigEntity
import li.gkd.db.SubsCategoryConfig
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class RuleStatusTest {
    private val app get() = RuntimeEnvironment.getApplication() as App

    private fun status(json: String): PartialResult = runBlocking {
        app.startup.join()
        // Only com.example is installed, at version 5, so com.missing in the JSON stays
        // uninstalled.
        shadowOf(app.packageManager).installPackage(PackageInfo().apply { packageName = "com.example"; longVersionCode = 5 })
        StateFactory.load(app)
        // single() fails the test unless exactly one subscription row exists.
        val row = Flows.subsItemDao().queryAll().single()
        SubscriptionRepository.saveSubscription(RawSubscription.parse(json, true), row)
        // The !! fails the test if no status can be resolved.
        RuleStatusSource.resolve(app)!!
    }

    @Test
    fun appGroupsAreInEffectByTheirSwitchesCategoriesAndVersions() {
        runBlocking {
            app.startup.join()
            Flows.database().categoryConfigDao().insert(SubsCategoryConfig(false, -2, 2))
            // These rows are written before status() loads state; the expected map below shows
            // their effect, with group 3 (categoryKey 2) and group 5 disabled.
            Flows.database().appGroupConfigDao().upsert(SubsAppGroupConfigEntity(-2, "com.example", 5, false))
        }
        val result = status(
            """{"id":-2,"categories":[{"key":2,"name":"广告"}],"apps":[
            {"id":"com.example","groups":[
              {"key":1,"name":"开屏","rules":[{"matches":["[text='跳过']"]}]},
              {"key":2,"name":"空","rules":[{"action":"back"}]},
              {"key":3,"name":"分类","categoryKey":2,"rules":[{"matches":["[text='关闭']"]}]},
              {"key":4,"name":"新版","versionCode":{"minimum":10},"rules":[{"matches":["[text='x']"]}]},
              {"key":5,"name":"关掉","rules":[{"matches":["[text='y']"]}]}]},
            {"id":"com.missing","groups":[{"key":1,"name":"开屏","rules":[{"matches":["a"]}]}]}]}""",
        )
        // Maps each group key to whether it is in effect, e.g. group 2, whose only rule has no
        // matches, is expected off.
        val entries = result.data.filters["com.example"]!!.associate { it.item.key to it.enabled }
        assertEquals(mapOf(1 to true, 2 to false, 3 to false, 4 to true, 5 to false), entries)
        assertTrue("the app of a group that isn't installed has no entries", result.data.filters["com.missing"] == null)
        assertEquals(setOf("com.example"), result.data.activeAppIds)
    }

    @Test
    fun globalGroupsCountPerAppWithTheirReasons() {
        val result = status(
            """{"id":-2,"apps":[{"id":"com.example","groups":[{"key":1,"name":"开屏","rules":[{"matches":["a"]}]}]}],
            "globalGroups":[
              {"key":10,"name":"开屏","rules":[{"matches":["a"]}]},
              {"key":11,"name":"弹窗","apps":[{"id":"com.example","enable":false}],"rules":[{"matches":["b"]}]},
              {"key":12,"name":"只限","matchAnyApp":false,"apps":[{"id":"com.listed"}],"rules":[{"matches":["c"]}]},
              {"key":13,"name":"通用","rules":[{"matches":["d"]}]}]}""",
        )
        // Four items are expected, matching the four global groups in the JSON.
        assertEquals(4, result.data.items.size)
        // One is expected to count for com.example; group 11 switches itself off for it, and group
        // 12 has matchAnyApp false and lists only com.listed.
        assertEquals(1, result.data.itemExtras["com.example"])
        // The app's own package is never acted on.
        assertEquals(0, result.data.itemExtras[app.packageName])
    }
}
