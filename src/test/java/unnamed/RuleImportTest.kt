/*
 * Drives MainActivity's rule import with picked files that Robolectric's content resolver serves,
 * then checks the side text, the toast, the page and the stored local subscription. Setup waits
 * for the app's startup job before it builds the activity, so the repositories and database that
 * the import uses are ready. import() runs importFromUri and then idles the main looper, so that
 * posted UI updates and toasts land before the asserts. The local subscription has key -2 in the
 * loaded state, and each import here lands in it switched off.
 */
package unnamed

import android.content.pm.PackageInfo
import android.net.Uri
import android.os.Looper
import com.xiwang.jumper.MainActivity
import java.io.ByteArrayInputStream
import kotlinx.coroutines.runBlocking
import li.gkd.app.App
import org.json.JSONArray
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class RuleImportTest {
    private lateinit var activity: MainActivity

    @Before
    fun startUp() = runBlocking {
        (RuntimeEnvironment.getApplication() as App).startup.join()
        // setup() takes the activity through create, start and resume, so currentSide and
        // currentPage hold values before an import changes them.
        activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
    }

    /** A picked file: a content Uri that serves [text]. */
    private fun picked(name: String, text: String): Uri {
        val uri = Uri.parse("content://files.test/$name")
        // The Uri is bound to these bytes, so when the import opens it through the resolver it
        // reads the text.
        shadowOf(activity.contentResolver).registerInputStream(uri, ByteArrayInputStream(text.toByteArray()))
        return uri
    }

    private fun import(name: String, text: String) = runBlocking {
        importFromUri(activity, picked(name, text), name)
        // Idling runs whatever the import posted to the main thread, such as the toast and the
        // side text.
        shadowOf(Looper.getMainLooper()).idle()
    }

    /**
     * The !! makes a missing local subscription fail the test at once.
     */
    private fun local() = SubscriptionRepository.loadState().subscriptions[-2L]!!

    @Test
    fun subscriptionFileIsImportedSwitchedOff() {
        import("rules.json", """{"id":5,"name":"x","apps":[{"id":"com.example","groups":[{"key":1,"name":"开屏","enable":true,
            "rules":[{"matches":["[text='跳过']"]},{"matches":["[vid='skip']"]}]}]}]}""")
        assertEquals("已导入本地订阅 · 1 应用 / 1 规则组 / 2 条；规则默认关闭，请手动开启", activity.currentSide)
        assertEquals("规则已导入，默认关闭，需要手动开启", ShadowToast.getTextOfLatestToast())
        assertEquals(2, activity.currentPage)
        assertEquals(-2L, local().id)
        assertEquals("rules.json", local().name)
        assertEquals(1, local().version)
        // The assert expects exactly one subscription row, and that row's enable flag is false.
        assertFalse(runBlocking { Flows.subsItemDao().queryAll() }.single().enable)
    }

    @Test
    fun popupRulesOfInstalledAppsAreConverted() {
        val pkg = "com.example.ads"
        // Installing the package and reloading StateFactory makes the app count as installed, so
        // its rules are converted.
        shadowOf(activity.packageManager).installPackage(PackageInfo().apply { packageName = pkg })
        StateFactory.load(activity)
        val rules = JSONObject().put("popup_rules", JSONArray().put(JSONObject().put("id", "跳过").put("action", "=close_btn")))
        // Entries are keyed by the decimal string of the package name's hashCode. Key 12345
        // matches no installed app and is dropped, which leaves one converted rule.
        val text = JSONArray().put(JSONObject().put(pkg.hashCode().toString(), rules.toString()))
            .put(JSONObject().put("12345", rules.toString())).toString()
        import("ltt.json", text)
        assertEquals("已导入 ltt.json：1 条李跳跳规则；规则默认关闭，请手动开启", activity.currentSide)
        val group = local().apps.single { it.id == pkg }.groups.single()
        assertEquals(false, group.enable)
        val rule = group.rules.single()
        assertEquals("clickCenter", rule.action)
        // An action starting with = becomes a vid suffix match on the rest of the value,
        // "close_btn". The id becomes a contains-match on text, desc or vid, and the action
        // becomes clickCenter.
        assertEquals(listOf("[vid$=\"close_btn\"]"), rule.matches)
        assertEquals(listOf("[text*=\"跳过\" || desc*=\"跳过\" || vid*=\"跳过\"]"), rule.anyMatches)
    }

    @Test
    fun popupRulesOfNoInstalledAppAreReported() {
        val rules = JSONObject().put("popup_rules", JSONArray().put(JSONObject().put("id", "跳过").put("action", "back")))
        import("ltt.json", JSONArray().put(JSONObject().put("12345", rules.toString())).toString())
        assertEquals("没有可导入的李跳跳规则；规则默认关闭，请手动开启", activity.currentSide)
    }

    @Test
    fun emptyFileIsReported() {
        import("empty.json", " ")
        // A file with only a blank in it is reported as a read failure on the side and in a toast.
        assertEquals("文件读取失败", activity.currentSide)
        assertEquals("文件读取失败", ShadowToast.getTextOfLatestToast())
        // The failed import adds no apps to the local subscription.
        assertTrue(local().apps.isEmpty())
    }
}
