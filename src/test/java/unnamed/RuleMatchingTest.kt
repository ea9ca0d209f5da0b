package unnamed

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.ApplicationInfo
import android.content.pm.LauncherApps
import android.content.pm.PackageInfo
import android.content.pm.ResolveInfo
import android.graphics.Rect
import android.os.Looper
import android.os.SystemClock
import android.view.WindowManager
import android.view.accessibility.AccessibilityEvent
import android.widget.TextView
import android.view.accessibility.AccessibilityNodeInfo
import java.time.Duration
import kotlinx.coroutines.Job
import kotlinx.coroutines.runBlocking
import li.gkd.app.App
import li.gkd.app.service.EventService
import li.gkd.app.service.StatusService
import li.gkd.app.subscription.RawSubscription
import li.gkd.app.subscription.RawSubscription.RawApp
import li.gkd.app.subscription.RawSubscription.RawAppGroup
import li.gkd.app.subscription.RawSubscription.RawRule
import li.gkd.db.SubsAppGroupConfigEntity
import li.gkd.db.SubsCategoryConfig
import li.gkd.db.SubsGlobalGroupConfigEntity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowToast
import org.robolectric.shadows.ShadowWindowManagerImpl

/** Rules matched on node trees that the tests build, the actions taken, and what is recorded. */
@RunWith(RobolectricTestRunner::class)
class RuleMatchingTest {
    private val app get() = RuntimeEnvironment.getApplication() as App
    private lateinit var root: AccessibilityNodeInfo
    private lateinit var skip: AccessibilityNodeInfo
    private lateinit var list: AccessibilityNodeInfo
    private lateinit var y: AccessibilityNodeInfo
    private lateinit var close: AccessibilityNodeInfo
    private lateinit var first: AccessibilityNodeInfo

    private fun node(text: String? = null, vid: String? = null, desc: String? = null, vararg children: AccessibilityNodeInfo) =
        AccessibilityNodeInfo.obtain().apply {
            this.text = text
            viewIdResourceName = vid
            contentDescription = desc
            packageName = PKG
            className = "android.widget.TextView"
            setBoundsInScreen(Rect(0, 0, 100, 40))
            children.forEach { shadowOf(this).addChild(it) }
        }

    @Before
    fun startUp() = runBlocking {
        app.startup.join()
        // The app whose screens the tests show is installed, and automatic skipping is on.
        shadowOf(app.packageManager).installPackage(PackageInfo().apply {
            packageName = PKG
            applicationInfo = ApplicationInfo().apply { packageName = PKG; enabled = true }
        })
        StateFactory.load(app)
        Prefs.getStore().state.value = Prefs.getStore().state.value.copy(enabled = true)
        // root > (A, 跳过, list > (x, y), close)
        first = node("A")
        skip = node("跳过").apply { isClickable = true }
        y = node("y")
        list = node(vid = "list", children = arrayOf(node("x"), y))
        close = node(desc = "close")
        root = node(vid = "root", children = arrayOf(first, skip, list, close))
    }

    private fun find(selector: String) = runBlocking { Selector.parse(selector).find(root) }

    @Test
    fun selectorRelationsWithIndexFiltersFindTheirNodes() {
        assertEquals(skip, find("[vid=\"root\"] >1 [clickable=true]"))
        assertNull(find("[vid=\"root\"] >(0,2) [clickable=true]"))
        assertEquals(y, find("[vid='root'] >>4 *"))
        assertNull(find("[vid='root'] >>3 [text='y']"))
        assertEquals(list, find("[text=\"A\"] +1 [childCount=2]"))
        assertNull(find("[text=\"A\"] +0 [vid=\"list\"]"))
        assertEquals(skip, find("[desc=\"close\"] -1 [text^=\"跳\"]"))
        assertEquals(first, find("[desc=\"close\"] - [text=\"A\" || vid=\"A\"]"))
        assertEquals(y, find("TextView[vid$=\"st\"] > [text~=\"[a-y]\" && text!=\"x\"]"))
        // Built-in methods on attribute values; a call that fails matches nothing.
        assertEquals(list, find("[childCount.more(1)=true && childCount.less(3)=true]"))
        assertEquals(skip, find("[text.indexOf(\"过\")=1 && text.at(-2)=\"跳\"]"))
        assertNull(find("[childCount.div(0)=1]"))
        // Without an index kept from a walk, the preceding siblings come from the parent's children.
        val fresh = runBlocking { Relation('-', IndexSet(setOf(1))).relatives(close, NodeResolver()) }
        assertEquals(listOf(skip), fresh)
    }

    @Test
    fun badSelectorsAreRefusedWithWhereAndWhy() {
        fun refusal(selector: String) = try {
            Selector.parse(selector)
            fail("$selector was read")
            ""
        } catch (refused: IllegalArgumentException) {
            refused.message!!
        }
        assertTrue(refusal("[text=1]").startsWith(
            "TypeCheckFailure(kind=TypeMismatch, positionValue=1, expression=text=1, expected=String, actual=Int)"))
        assertTrue(refusal("[clickable*=true]").contains("expected=Boolean, actual=Boolean"))
        assertTrue(refusal("[colour=\"red\"]").contains("kind=UnknownAttribute"))
        assertTrue(refusal("[text.more(1)=true]").contains("kind=UnknownMethod, positionValue=1, expression=text.more(1), expected=String, actual=more"))
        assertTrue(refusal("[text.substring(\"a\")=\"b\"]").contains("expected=[Int], [Int, Int], actual=[String]"))
        assertTrue(refusal("[childCount.plus(1)=true]").contains("expected=Int, actual=Boolean"))
        assertTrue(refusal("[text=\"open]").startsWith("ScanError(message=unterminated string, index=6)"))
        assertTrue(refusal("[text=\"a\"] ? [text=\"b\"]").startsWith("relation expected"))
        // Quotes in a value are escaped with a backslash, as learned selectors write them.
        val quoted = node("say \"hi\"")
        assertEquals(quoted, runBlocking { Selector.parse("[text=\"say \\\"hi\\\"\"]").find(quoted) })
    }

    private fun saveRules(vararg groups: RawAppGroup) = runBlocking {
        val local = SubscriptionRepository.loadState().subscriptions[-2L]!!
        RuleRepository.instance.save(local.withApps(listOf(RawApp(PKG, "Example", groups.toList()))))
    }

    private fun group(key: Int, action: String?, selector: String, enable: Boolean? = null) =
        RawAppGroup(key, "group $key", enable = enable, rules = listOf(RawRule(key = 1, action = action, matches = listOf(selector))))

    private fun connect(): EventService = Robolectric.setupService(EventService::class.java).also {
        EventService::class.java.getDeclaredMethod("onServiceConnected").apply { isAccessible = true }.invoke(it)
        settle(it)
    }

    /** Runs the main looper until the service's coroutines are done. */
    private fun settle(service: EventService) {
        repeat(400) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            if (service.scope.coroutineContext[Job]!!.children.none { it.isActive }) return
            Thread.sleep(5)
        }
        fail("the service's work didn't end")
    }

    private fun EventService.show(appId: String, type: Int = AccessibilityEvent.TYPE_WINDOW_CONTENT_CHANGED, className: String? = null) {
        shadowOf(this).setRootInActiveWindow(root)
        onAccessibilityEvent(AccessibilityEvent(type).also {
            it.packageName = appId
            it.className = className
        })
        settle(this)
    }

    private fun savedActions() = runBlocking { Flows.database().actionLogDao().latest(10) }

    @Test
    fun serviceClicksTheNodeOfAMatchingRuleAndRecordsTheClick() {
        saveRules(group(3, null, "[text=\"跳过\"]"))
        val service = connect()
        service.show(PKG)
        assertEquals(listOf(AccessibilityNodeInfo.ACTION_CLICK), shadowOf(skip).performedActions)
        val saved = savedActions().single()
        assertEquals(listOf(PKG, -2L, 3, 0, 1), listOf(saved.appId, saved.subsId, saved.groupKey, saved.ruleIndex, saved.ruleKey))
        assertEquals(listOf(saved.copy(id = 0)), service.events)
        assertTrue(service.pendingEvents.value.isEmpty())
        assertEquals(1, EventService.storedCount)
    }

    @Test
    fun longClickSwipeTapAndBackAreTakenAndTheirResultsKept() = runBlocking {
        saveRules(group(1, "longClickNode", "[vid=\"list\"]"))
        val service = connect()
        service.show(PKG)
        assertEquals(listOf(AccessibilityNodeInfo.ACTION_LONG_CLICK), shadowOf(list).performedActions)
        assertEquals(1, savedActions().size)

        val swipe = RawRule(action = "swipe", swipeArg = RawSubscription.SwipeArgument(RawSubscription.Position(left = "10"),
            RawSubscription.Position(right = "10", bottom = "0"), 300))
        assertEquals(ActionResult("swipe", true), Swipe.perform(skip, ActionContext(service, swipe)))
        assertEquals(ActionResult("clickCenter", true), ClickCenter.perform(skip, ActionContext(service, RawRule())))
        assertEquals(ActionResult("back", true), Back.perform(skip, ActionContext(service, RawRule())))
        val gestures = shadowOf(service).gesturesDispatched.map { it.description().getStroke(0) }
        assertEquals(listOf(300L, 1L), gestures.map { it.duration })
        assertEquals(listOf(android.accessibilityservice.AccessibilityService.GLOBAL_ACTION_BACK), shadowOf(service).globalActionsPerformed)
        // A long click that the node refuses returns at once, with its failure.
        val refusing = node("no").also { shadowOf(it).setOnPerformActionListener { _, _ -> false } }
        assertEquals(ActionResult("longClickNode", false), LongClickNode.perform(refusing, ActionContext(service, RawRule())))
    }

    @Test
    fun ignoredPackagesAndSwitchedOffGroupsAreLeftAlone() = runBlocking {
        shadowOf(app.packageManager).addResolveInfoForIntent(Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_HOME),
            ResolveInfo().apply { activityInfo = ActivityInfo().apply { packageName = "com.example.home"; name = "Launcher" } })
        app.getSharedPreferences("jumper", Context.MODE_PRIVATE).edit().putStringSet(AppConfig.EXCLUDED_PACKAGES, setOf("com.example.mine")).commit()
        val service = connect()
        assertEquals(setOf("com.example.mine", "com.android.systemui", "com.example.home"), service.ignoredPackages())
        // With no action recorded, the kept count is 1 all the same.
        assertEquals(1, EventService.storedCount)

        // Group 1 is off in the file, group 2 switched off in the database, group 3 on in the database only.
        saveRules(group(1, null, "[text=\"A\"]", false), group(2, null, "[text=\"跳过\"]"), group(3, null, "[vid=\"list\"]", false))
        Flows.database().appGroupConfigDao().insert(SubsAppGroupConfigEntity(-2, PKG, 2, false), SubsAppGroupConfigEntity(-2, PKG, 3, true))
        for (ignored in service.ignoredPackages()) service.show(ignored)
        assertTrue(savedActions().isEmpty())
        service.show(PKG)
        assertEquals(listOf(3), savedActions().map { it.groupKey })
        assertTrue(shadowOf(first).performedActions.isEmpty())
        assertTrue(shadowOf(skip).performedActions.isEmpty())
    }

    private fun skipping(on: Boolean) {
        Prefs.getStore().state.value = Prefs.getStore().state.value.copy(enabled = on)
    }

    @Test
    fun serviceActsWhileSkippingIsOnWithTheGroupsInEffect() = runBlocking {
        // Group 1's category is switched off; the global group 2 clicks 跳过 on any app.
        val local = SubscriptionRepository.loadState().subscriptions[-2L]!!
        RuleRepository.instance.save(local.copy(apps = listOf(RawApp(PKG, "Example", listOf(group(1, null, "[text=\"A\"]").copy(categoryKey = 1)))),
            categories = listOf(RawSubscription.RawCategory(1, "开屏")),
            globalGroups = listOf(RawSubscription.RawGlobalGroup(2, "全局", rules = listOf(RawRule(matches = listOf("[text=\"跳过\"]")))))))
        Flows.database().categoryConfigDao().insert(SubsCategoryConfig(false, -2, 1))
        skipping(false)
        val service = connect()
        service.show(PKG)
        assertTrue(savedActions().isEmpty())
        skipping(true)
        service.show(PKG)
        assertEquals(listOf(2 to 3), savedActions().map { it.groupKey to it.groupType })
        assertTrue(shadowOf(first).performedActions.isEmpty())
        // Its config leaves the app out.
        Flows.database().globalGroupConfigDao().upsert(SubsGlobalGroupConfigEntity(-2, 2, exclude = PKG))
        service.show(PKG)
        assertEquals(1, savedActions().size)
    }

    @Test
    fun groupsActAfterTheirDelayAndMatchOnlyForTheirTime() {
        saveRules(RawAppGroup(1, "short", matchTime = 1, rules = listOf(RawRule(matches = listOf("[text=\"A\"]")))),
            RawAppGroup(2, "later", actionDelay = 1000, matchTime = 60_000, rules = listOf(RawRule(matches = listOf("[text=\"跳过\"]")))))
        val service = connect()
        Thread.sleep(5)
        val start = SystemClock.uptimeMillis()
        service.show(PKG)
        assertTrue(SystemClock.uptimeMillis() - start >= 1000)
        assertEquals(listOf(AccessibilityNodeInfo.ACTION_CLICK), shadowOf(skip).performedActions)
        assertTrue(shadowOf(first).performedActions.isEmpty())
    }

    private fun column(sql: String) = Flows.database().openHelper.readableDatabase.query(sql).use { c -> List(c.count) { c.moveToPosition(it); c.getString(0) } }

    @Test
    fun activitiesVisitsAndTriggersAreRecordedAndTheReminderShown() {
        val splash = ComponentName(PKG, "com.example.Splash")
        shadowOf(app.packageManager).addActivityIfNotPresent(splash)
        saveRules(RawAppGroup(1, "开屏", rules = listOf(RawRule(name = "跳过按钮", matches = listOf("[text=\"跳过\"]")))))
        SettingsState.getInstance().saveReminder("\${1}/\${2}/\${3}")
        val service = connect()
        service.show(PKG, AccessibilityEvent.TYPE_WINDOW_STATE_CHANGED, splash.className)
        service.show(PKG)
        assertEquals(listOf(splash.className), column("SELECT activity_id FROM activity_log"))
        assertEquals(listOf(PKG), column("SELECT app_id FROM app_last_visit"))
        assertEquals(listOf("2"), column("SELECT trigger_count FROM rule_trigger_stats"))
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))
        assertEquals("跳过按钮/开屏/2", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun activitiesAreToldFromOtherWindowsAndTheTaskStackIsFollowed() {
        val splash = ComponentName(PKG, "com.example.Splash")
        shadowOf(app.packageManager).addActivityIfNotPresent(splash)
        saveRules(RawAppGroup(1, "once", actionMaximum = 1, rules = listOf(RawRule(matches = listOf("[text=\"跳过\"]")))))
        val service = connect()
        service.show(PKG, AccessibilityEvent.TYPE_WINDOW_STATE_CHANGED, splash.className)
        assertEquals(splash.className, ActivityChangeHandler.activityId)
        service.show(PKG, AccessibilityEvent.TYPE_WINDOW_STATE_CHANGED, "android.widget.FrameLayout")
        assertEquals(splash.className, ActivityChangeHandler.activityId)
        // The group acts once per activity: the second window of the same one gets no click.
        assertEquals(1, savedActions().size)
        service.show(PKG, AccessibilityEvent.TYPE_WINDOW_STATE_CHANGED, splash.className)
        assertEquals(2, savedActions().size)

        // The privileged helper's task stack: the activity in front is reported, and the record of
        // a repeat more than 200 ms later is cleared instead.
        val top = ComponentName(PKG, "com.example.Main")
        PrivilegeState.current.value = object : PrivilegeContext {
            override fun getTopActivity() = top
        }
        TypedValueSupplier(7).get()
        assertEquals(top.className, ActivityChangeHandler.activityId)
        LastTaskRecord.last = LastTaskRecord(System.currentTimeMillis() - 300, top)
        ActivityChangeHandler.activityId = null
        TypedValueSupplier(7).get()
        assertNull(ActivityChangeHandler.activityId)
        assertEquals(LastTaskRecord.empty, LastTaskRecord.last)
        PrivilegeState.current.value = null
    }

    @Test
    fun learnedRuleGroupIsAddedUnderAFreeNameAndKeyAndThenApplied() = runBlocking {
        saveRules(RawAppGroup(4, "学习规则"), RawAppGroup(5, "学习规则 2"))
        val request = RequestHolder(PKG, "跳过", "[text=\"跳过\"]")
        val local = SubscriptionRepository.loadState().subscriptions[-2L]!!
        val learned = DispatchingFunction(request, 26).apply(local) as RawSubscription
        val group = learned.apps.single().groups.last()
        assertEquals(listOf("学习规则 3", "手动学习：跳过", 0), listOf(group.name, group.desc, group.key))
        assertEquals(RawRule(name = "学习: 跳过", action = "click", matches = listOf("[text=\"跳过\"]")), group.rules.single())
        // Learned again, the group takes the next name, and a key past the largest in use.
        val again = (DispatchingFunction(request, 26).apply(learned) as RawSubscription).apps.single().groups.last()
        assertEquals(listOf("学习规则 4", 6), listOf(again.name, again.key))
        // An app the subscription lacks is added with the group.
        val other = DispatchingFunction(RequestHolder("com.example.other", "x", "[text=\"x\"]"), 26).apply(local) as RawSubscription
        assertEquals(listOf(PKG, "com.example.other"), other.apps.map { it.id })

        RuleRepository.instance.save(learned)
        connect().show(PKG)
        assertEquals(listOf(AccessibilityNodeInfo.ACTION_CLICK), shadowOf(skip).performedActions)
    }

    @Test
    fun learnModeProposesKeepsTriesAndRemovesCandidates() = runBlocking {
        skip.viewIdResourceName = "com.example:id/skip"
        val service = connect()
        service.show(PKG, AccessibilityEvent.TYPE_WINDOW_STATE_CHANGED)
        val proposed = PrivilegeHelper.loadLearnCandidates(service)
        assertEquals(listOf("[desc=\"close\"]", "[vid=\"com.example:id/skip\"]"), proposed.map { it.selector })
        assertEquals(listOf(PKG, "跳过"), listOf(proposed[1].appId, proposed[1].label))
        assertEquals(proposed, service.learn(listOf("skip")))

        // Tried, a candidate clicks its node and is kept as a learned rule group, once.
        assertTrue(PrivilegeHelper(0).tryRunCandidate(proposed[1]))
        assertTrue(PrivilegeHelper(0).tryRunCandidate(proposed[1]))
        assertEquals(listOf(AccessibilityNodeInfo.ACTION_CLICK, AccessibilityNodeInfo.ACTION_CLICK), shadowOf(skip).performedActions)
        val learned = RuleRepository.instance.load()!!.apps.single { it.id == PKG }.groups.single()
        assertEquals(listOf("学习规则", listOf(proposed[1].selector)), listOf(learned.name, learned.rules.single().matches))
        assertFalse(PrivilegeHelper(0).tryRunCandidate(proposed[1].copy(selector = "[text=\"gone\"]")))

        PrivilegeHelper.removeLearnCandidate(service, proposed[0])
        assertEquals(listOf(proposed[1]), PrivilegeHelper.loadLearnCandidates(service))
    }

    @Test
    fun installedAppsAreReadAgainWhenAnAppComes() {
        connect()
        StateFactory.load(app)
        val added = "com.example.added"
        shadowOf(app.packageManager).installPackage(PackageInfo().apply { packageName = added })
        assertFalse(added in StateFactory.cacheOrNull()!!.appMap)
        shadowOf(app.getSystemService(LauncherApps::class.java)).notifyPackageAdded(added)
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(added in StateFactory.cacheOrNull()!!.appMap)
    }

    @Test
    fun statusLineIsShownWhileTheStatusServiceRuns() {
        EventService.instance = null
        shadowOf(app).grantPermissions(android.Manifest.permission.POST_NOTIFICATIONS)
        val windows = Shadow.extract<ShadowWindowManagerImpl>(app.getSystemService(WindowManager::class.java))
        val status = Robolectric.buildService(StatusService::class.java).create().startCommand(0, 1)
        shadowOf(Looper.getMainLooper()).idle()
        val line = windows.views.single() as TextView
        assertEquals("跳过服务运行中", line.text)
        assertEquals(WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY, (line.layoutParams as WindowManager.LayoutParams).type)
        status.destroy()
        assertTrue(windows.views.isEmpty())
        // With the accessibility service running and no right to draw over apps, the line goes into its window.
        // The accessibility service starts the status service, and stops it when it ends.
        val service = connect()
        val started = shadowOf(app).nextStartedService
        assertEquals(StatusService::class.java.name, started.component!!.className)
        Robolectric.buildService(StatusService::class.java, started).create().startCommand(0, 1)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(WindowManager.LayoutParams.TYPE_ACCESSIBILITY_OVERLAY, (windows.views.single().layoutParams as WindowManager.LayoutParams).type)
        service.onDestroy()
        assertEquals(started.component, shadowOf(app).nextStoppedService.component)
    }

    companion object {
        const val PKG = "com.example"
    }
}
