package com.xiwang.jumper

import android.Manifest
import android.app.Activity
import android.content.ClipboardManager
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.Switch
import android.widget.TextView
import java.io.ByteArrayInputStream
import java.time.Duration
import androidx.test.platform.app.InstrumentationRegistry
import kotlinx.coroutines.runBlocking
import li.gkd.app.App
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import unnamed.Flows
import unnamed.LearnCandidate
import unnamed.PrivilegeHelper
import unnamed.Prefs
import unnamed.SettingsState
import unnamed.SubscriptionRepository

@RunWith(RobolectricTestRunner::class)
class MainActionsTest {
    private lateinit var activity: MainActivity

    @Before
    fun startUp() {
        runBlocking { (RuntimeEnvironment.getApplication() as App).startup.join() }
        activity = AppStart.launch() as MainActivity
    }

    /** Runs the main looper until [done] holds, letting background work finish meanwhile. */
    private fun settle(done: () -> Boolean = { true }) {
        repeat(200) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            Thread.sleep(20)
        }
        throw AssertionError("did not settle: " + activity.currentSide)
    }

    private fun views(root: View): List<View> =
        listOf(root) + if (root is ViewGroup) (0 until root.childCount).flatMap { views(root.getChildAt(it)) } else emptyList()

    private fun screen() = views(activity.window.decorView)

    private fun dialog() = views(ShadowDialog.getLatestDialog().window!!.decorView)

    /** Clicks the view showing [text], or the nearest of its parents that takes clicks. */
    private fun List<View>.tap(text: String) {
        var view: View = first { it is TextView && it.text.toString() == text && it.isShown }
        while (!view.hasOnClickListeners() && view.parent is View) view = view.parent as View
        view.performClick()
    }

    private fun List<View>.texts() = filterIsInstance<TextView>().map { it.text.toString() }

    /** The card titled [title]. */
    private fun cardOf(title: String) = screen().first { it is TextView && it.text.toString() == title && it.isShown }.parent.parent as View

    private fun autoSkip() = views(cardOf("自动跳过")).filterIsInstance<Switch>().single()

    /** Taps the tab [title] and waits for its page. */
    private fun openPage(title: String) {
        screen().filter { it.parent === activity.navBar }.tap(title)
        settle { activity.pageViews[activity.currentPage]?.let { views(it).texts().firstOrNull() } == title }
    }

    private fun importRules(text: String) {
        openPage("设置")
        screen().tap("导入规则")
        val picker = shadowOf(activity).nextStartedActivityForResult
        assertEquals(Intent.ACTION_OPEN_DOCUMENT, picker.intent.action)
        val uri = Uri.parse("content://files.test/rules.json")
        shadowOf(activity.contentResolver).registerInputStream(uri, ByteArrayInputStream(text.toByteArray()))
        shadowOf(activity).receiveResult(picker.intent, Activity.RESULT_OK, Intent().setData(uri))
        settle { activity.currentSide.endsWith("请手动开启") }
    }

    private fun local() = SubscriptionRepository.loadState().subscriptions[-2L]!!

    @Test
    fun tabsOpenTheirPages() {
        for (title in listOf("规则", "设置", "统计", "待处理", "应用")) openPage(title)
        openPage("统计")
        assertTrue(screen().texts().contains("今日跳过 0 次"))
    }

    @Test
    fun groupsSwitchOneAndAllAndAreEdited() {
        importRules(RULES)
        openPage("规则")
        assertTrue(screen().texts().contains("已开启 2 / 2 个规则组"))
        screen().filterIsInstance<Switch>().first { it.isShown }.performClick()
        settle { runBlocking { Flows.database().appGroupConfigDao().queryAll() }.any { it.enable == false } }
        openPage("规则")
        screen().tap("全部关闭")
        settle { ShadowToast.getTextOfLatestToast() == "已关闭 2 个" }
        assertTrue(runBlocking { Flows.database().appGroupConfigDao().queryAll() }.all { it.enable == false })

        openPage("应用")
        screen().tap("com.example")
        settle { ShadowDialog.getLatestDialog()?.isShowing == true && dialog().texts().contains("开屏") }
        dialog().tap("跳过 · click")
        settle { dialog().texts().contains("编辑规则") }
        dialog().filterIsInstance<EditText>().first().setText("跳过按钮")
        dialog().tap("保存")
        settle { local().apps.single().groups.first().rules.single().name == "跳过按钮" }
    }

    @Test
    fun appSwitchTurnsItsRulesOffAndOn() {
        importRules(RULES)
        openPage("应用")
        fun appSwitch() = screen().filterIsInstance<Switch>().filter { it.isShown }.last()
        fun stored() = runBlocking { Flows.database().appConfigDao().queryAll() }.map { it.appId to it.enable }
        appSwitch().performClick()
        settle { stored() == listOf("com.example" to false) }
        openPage("应用")
        appSwitch().performClick()
        settle { stored() == listOf("com.example" to true) }
    }

    @Test
    fun settingsRowsDoWhatTheySay() {
        openPage("设置")
        screen().tap("开启无障碍服务")
        assertEquals("android.settings.ACCESSIBILITY_SETTINGS", shadowOf(activity).nextStartedActivity.action)
        screen().tap("忽略电池优化")
        assertEquals("android.settings.REQUEST_IGNORE_BATTERY_OPTIMIZATIONS", shadowOf(activity).nextStartedActivity.action)
        screen().tap("允许自启动")
        assertEquals("miui.intent.action.OP_AUTO_START", shadowOf(activity).nextStartedActivity.action)

        screen().tap("ADB 授权命令")
        val command = "adb shell pm grant com.youjumpijump android.permission.WRITE_SECURE_SETTINGS"
        assertTrue(dialog().texts().contains(command))
        dialog().tap("复制命令")
        val clipboard = activity.getSystemService(ClipboardManager::class.java)!!
        assertEquals(command, clipboard.primaryClip!!.getItemAt(0).text)

        screen().tap("提醒内容")
        dialog().filterIsInstance<EditText>().single().setText("跳过 \${1}")
        dialog().tap("保存")
        assertEquals("跳过 \${1}", SettingsState.getInstance().state.value.text)

        screen().tap("清理缓存")
        settle { ShadowToast.getTextOfLatestToast() == "已清理缓存" }
    }

    @Test
    fun rulesAreExportedAndDeleted() {
        importRules(RULES)
        screen().tap("导出规则")
        settle { activity.currentSide.startsWith("已导出到下载：") }
        assertTrue(activity.currentSide.matches(Regex("已导出到下载：rules-\\d{8}-\\d{6}\\.json")))
        val insert = shadowOf(activity.contentResolver).insertStatements.last()
        assertEquals("Download", insert.contentValues.getAsString("relative_path"))

        screen().tap("删除李跳跳规则")
        dialog().tap("删除")
        settle { local().version == 2 }
        assertEquals(1, local().apps.single().groups.size)
        openPage("设置")
        screen().tap("删除 GKD 规则")
        dialog().tap("删除")
        settle { activity.currentSide == "已删除 GKD 规则" }
        assertTrue(local().apps.isEmpty())
    }

    @Test
    fun pendingPageListsLearnedSelectors() {
        val candidate = LearnCandidate("com.example", "示例", "跳过", null, "[text=\"跳过\"]", 1L)
        PrivilegeHelper.saveLearnCandidates(activity, listOf(candidate))
        openPage("待处理")
        assertTrue(screen().texts().contains("示例 · 跳过"))
        screen().tap("删除")
        settle { screen().texts().contains("没有待处理的学习规则。") }
        assertTrue(PrivilegeHelper.loadLearnCandidates(activity).isEmpty())
    }

    @Test
    fun autoSkipAsksForConsentFirst() {
        autoSkip().performClick()
        settle()
        val agree = dialog().filterIsInstance<TextView>().first { it.text.startsWith("同意并开启") }
        assertEquals("同意并开启（5s）", agree.text)
        assertFalse(agree.isEnabled)
        agree.performClick()
        assertFalse(Prefs.getStore().state.value.enabled)
        repeat(5) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)) }
        assertEquals("同意并开启", agree.text)
        agree.performClick()
        assertTrue(Prefs.getStore().state.value.enabled)
    }

    @Test
    fun autoSkipShowsOffAfterTheConsentIsCancelled() {
        autoSkip().performClick()
        settle()
        ShadowDialog.getLatestDialog().cancel()
        settle { screen().texts().contains("自动跳过") && !autoSkip().isChecked }
        assertFalse(Prefs.getStore().state.value.enabled)
    }

    @Test
    fun settingsShowThePermissionStatesAndRequestThem() {
        openPage("设置")
        assertEquals(listOf("通知权限", "用于显示运行状态通知", "未授予"), views(cardOf("通知权限")).texts())
        screen().tap("通知权限")
        assertEquals(Manifest.permission.POST_NOTIFICATIONS, shadowOf(activity).lastRequestedPermission.requestedPermissions.single())
        shadowOf(activity.application).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        InstrumentationRegistry.getInstrumentation().callActivityOnResume(activity)
        settle { views(cardOf("通知权限")).texts().last() == "已授予" }
    }

    @Test
    fun installedAppsRulesAreSwitchedOffOnce() {
        importRules(RULES.replace("com.example", activity.packageName))
        screen().tap("关闭已安装应用的规则（仅一次）")
        settle { activity.currentSide == "已关闭应用规则" }
        assertEquals(listOf(activity.packageName to false), runBlocking { Flows.database().appConfigDao().queryAll() }.map { it.appId to it.enable })
    }

    companion object {
        /** Two groups of one app: a converted one and an imported one. */
        val RULES = """{"id":1,"apps":[{"id":"com.example","groups":[
            {"key":1,"name":"开屏","rules":[{"name":"跳过","action":"click","matches":["[text='跳过']"]}]},
            {"key":2,"name":"李跳跳弹窗","desc":"李跳跳规则转换","rules":[{"action":"back","matches":["[vid='close']"]}]}]}]}"""
    }
}
