package com.xiwang.jumper

import android.animation.ValueAnimator
import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.provider.OpenableColumns
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.Switch
import android.widget.TextView
import android.widget.Toast
import com.youjumpijump.R
import java.util.Calendar
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import li.gkd.app.subscription.RawSubscription
import unnamed.ActionTask
import unnamed.ActivityClickListener
import unnamed.ActivityShareCoroutine
import unnamed.AppInfo
import unnamed.BoardItem
import unnamed.ConfigReader
import unnamed.ConsentDialogTask
import unnamed.DelayedTask
import unnamed.DismissOnAnimationEnd
import unnamed.EditField
import unnamed.Flows
import unnamed.InsetsListener
import unnamed.LearnCandidate
import unnamed.LogData
import unnamed.PermissionState
import unnamed.Permissions
import unnamed.Prefs
import unnamed.PrivilegeHelper
import unnamed.RefreshWorker
import unnamed.ResultCallback
import unnamed.RuleEditClickListener
import unnamed.RuleItem
import unnamed.RuleRepository
import unnamed.RuleStatusSource
import unnamed.ScaleRotateUpdateListener
import unnamed.ScrollIndicatorLayout
import unnamed.SelectionListener
import unnamed.StateFactory
import unnamed.SubscriptionEnabler
import unnamed.SubscriptionRepository
import unnamed.SwitchCheckListener
import unnamed.attachView
import unnamed.importFromUri

/**
 * The app's only screen, built from Views in code: the current page above a tab bar with a
 * sliding indicator. Pages: 0 apps with the service status, 1 rule groups, 2 settings and
 * actions, 3 statistics, 4 pending learned selectors.
 */
class MainActivity : Activity(), RefreshWorker {
    val textColor = 0xFF1F2328.toInt()
    val mutedColor = 0xFF6B7280.toInt()
    val cardColor = 0xFFFFFFFF.toInt()
    val codeBackground = 0xFFEEF1F4.toInt()
    val accentColor = 0xFF2F6FED.toInt()
    val indicatorColor = 0x332F6FED
    private val backgroundColor = 0xFFF4F5F7.toInt()

    @JvmField val scope: CoroutineScope = MainScope()

    @JvmField val handler = Handler(Looper.getMainLooper())

    @JvmField val importRequestCode = 41

    /** The number of the page shown. */
    @JvmField var currentPage = 0

    /** The last status message, such as the outcome of an import; the settings page shows it. */
    @JvmField var currentSide = ""

    /** The status key that page 0 was last built for (see DelayedTask). */
    @JvmField var lastStatus: String? = null

    /** Counts page builds; a build for an older count is dropped (see attachView). */
    @JvmField var currentMode = 0

    /** Whether the tab bar is a rail on the grip side instead of a bar at the bottom. */
    @JvmField var fillBoardList = false

    @JvmField var bottomInset = 0

    @JvmField var content: View? = null

    @JvmField var navBar: View? = null

    @JvmField var pageContainer: FrameLayout? = null

    /** The pages being built. */
    @JvmField val pageSet = HashSet<Int>()

    /** The built pages by number. */
    @JvmField val pageViews = HashMap<Int, View>()

    private lateinit var pages: Array<String>
    private var detailApp: String? = null
    private var detailDialog: Dialog? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        pages = resources.getStringArray(R.array.main_pages)
        fillBoardList = resources.configuration.screenWidthDp >= 600
        val container = FrameLayout(this)
        pageContainer = container
        content = container
        val bar = ScrollIndicatorLayout(this, this)
        bar.orientation = if (fillBoardList) LinearLayout.VERTICAL else LinearLayout.HORIZONTAL
        bar.setBackgroundColor(cardColor)
        bar.onReleaseListener = SelectionListener(this, 1.toByte())
        pages.forEachIndexed { index, title ->
            val tab = createLabel(title, 14f, textColor, false)
            tab.gravity = Gravity.CENTER
            tab.setPadding(0, dpToPx(14), 0, dpToPx(14))
            tab.setOnClickListener { openPage(index) }
            val params = if (fillBoardList) LinearLayout.LayoutParams(dpToPx(96), dpToPx(68))
            else LinearLayout.LayoutParams(0, WRAP_CONTENT, 1f)
            bar.addView(tab, params)
        }
        navBar = bar
        val root = FrameLayout(this)
        root.setBackgroundColor(backgroundColor)
        root.addView(container, FrameLayout.LayoutParams(MATCH_PARENT, MATCH_PARENT))
        val barParams = if (fillBoardList) {
            FrameLayout.LayoutParams(WRAP_CONTENT, MATCH_PARENT, if (getGripSide() == "left") Gravity.START else Gravity.END)
        } else {
            FrameLayout.LayoutParams(MATCH_PARENT, WRAP_CONTENT, Gravity.BOTTOM)
        }
        root.addView(bar, barParams)
        root.setOnApplyWindowInsetsListener(InsetsListener(this))
        setContentView(root)
        openPage(currentPage)
        handler.post(DelayedTask(this, 1.toByte()))
    }

    /** Back from a screen that grants a permission, the settings page shows the states afresh. */
    override fun onResume() {
        super.onResume()
        if (currentPage == 2) openPage(2)
    }

    override fun onDestroy() {
        handler.removeCallbacksAndMessages(null)
        scope.cancel()
        super.onDestroy()
    }

    @Deprecated("The file picker of the import row answers here.")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        val uri = data?.data
        if (requestCode != importRequestCode || resultCode != RESULT_OK || uri == null) return
        scope.launch { importFromUri(this@MainActivity, uri, displayName(uri)) }
    }

    private fun displayName(uri: Uri): String =
        runCatching {
            contentResolver.query(uri, arrayOf(OpenableColumns.DISPLAY_NAME), null, null, null)?.use {
                if (it.moveToFirst()) it.getString(0) else null
            }
        }.getOrNull() ?: uri.lastPathSegment ?: uri.toString()

    /** Shows page [page], built afresh from the current data, and moves the indicator to its tab. */
    fun openPage(page: Int) {
        currentPage = page
        (navBar as? ScrollIndicatorLayout)?.animateTo(page)
        val navBar = navBar as? ViewGroup
        for (index in 0 until (navBar?.childCount ?: 0)) {
            (navBar!!.getChildAt(index) as TextView).typeface = if (index == page) Typeface.DEFAULT_BOLD else Typeface.DEFAULT
        }
        pageViews.remove(page)?.let { pageContainer?.removeView(it) }
        layoutPages()
        currentMode++
        pageSet.add(page)
        val token = currentMode
        scope.launch { attachView(token, this@MainActivity, page, null) }
    }

    /** Shows the built view of the current page and hides the others. */
    fun layoutPages() {
        for ((page, view) in pageViews) {
            view.visibility = if (page == currentPage) View.VISIBLE else View.GONE
        }
    }

    /** Builds the view of page [slot] from data read off the main thread. */
    suspend fun buildTabPage(slot: Int): View = when (slot) {
        0 -> appsPage(loadAppList())
        1 -> groupsPage(loadRuleGroups())
        2 -> settingsPage()
        3 -> statsPage(loadStats())
        else -> pendingPage(loadPending())
    }

    fun showLoadError(error: Throwable): View = page(listOf(createLabel("加载失败：${error.message ?: error.javaClass.simpleName}", 14f, mutedColor, false)))

    /** The apps of the local subscription, with their names and whether their rules are on. */
    suspend fun loadAppList(): List<Pair<AppInfo, Boolean>> = withContext(Dispatchers.IO) {
        val local = SubscriptionRepository.loadState().subscriptions[-2L] ?: return@withContext emptyList()
        val installed = StateFactory.cacheOrNull()?.appMap ?: StateFactory.load(this@MainActivity)
        val configs = Flows.database().appConfigDao().queryAll().filter { it.subsId == -2L }.associateBy { it.appId }
        local.apps.filter { it.groups.isNotEmpty() }.map { app ->
            val info = installed[app.id] ?: AppInfo(app.id, app.name ?: app.id, false)
            info to (configs[app.id]?.enable ?: true)
        }
    }

    /**
     * The rule groups of the local subscription, each with its switch and whether it is in effect
     * (as RuleStatusSource works it out), or why not.
     */
    suspend fun loadRuleGroups(): List<BoardItem> = withContext(Dispatchers.IO) {
        val local = SubscriptionRepository.loadState().subscriptions[-2L] ?: return@withContext emptyList()
        val localOn = SubscriptionRepository.loadState().subsItems.firstOrNull { it.id == -2L }?.enable == true
        val configs = Flows.database().appGroupConfigDao().queryAll().filter { it.subsId == -2L }
        val status = RuleStatusSource.resolve(this@MainActivity)
        local.apps.flatMap { app ->
            app.groups.map { group ->
                val switch = configs.firstOrNull { it.appId == app.id && it.groupKey == group.key }?.enable ?: group.enable ?: true
                val entry = status?.data?.filters?.get(app.id)?.firstOrNull { it.slot.id == -2L && it.item.key == group.key }
                val state = when {
                    entry?.enabled == true -> "生效中"
                    !localOn -> "订阅已关闭"
                    status?.owners?.containsKey(app.id) != true -> "应用未安装"
                    !switch -> "已关闭"
                    !group.isValid() -> "规则不完整"
                    else -> "未生效"
                }
                BoardItem(group.key, app.id, status?.owners?.get(app.id)?.name ?: app.name ?: app.id, group, switch, state)
            }
        }
    }

    /** The click counts since midnight and in all, with the latest clicks. */
    suspend fun loadStats(): LogData {
        val midnight = Calendar.getInstance().apply {
            set(Calendar.HOUR_OF_DAY, 0)
            set(Calendar.MINUTE, 0)
            set(Calendar.SECOND, 0)
            set(Calendar.MILLISECOND, 0)
        }.timeInMillis
        return Flows.database().actionLogDao().logData(midnight, 20)
    }

    /** The selectors proposed by learn mode that wait for the user. */
    suspend fun loadPending(): List<LearnCandidate> = withContext(Dispatchers.IO) { PrivilegeHelper.loadLearnCandidates(this@MainActivity) }

    /** The local subscription, whose learned groups are exported. */
    suspend fun loadGlobalGroup(): RawSubscription? = RuleRepository.instance.load()

    /** Builds the screen anew, after its data changed. */
    fun reload() = recreate()

    /** Shows the current page again with fresh data. */
    override suspend fun refresh(filter: Any?) = withContext(Dispatchers.Main) { openPage(currentPage) }

    /** Shows again the open app detail, and the current page, with fresh data. */
    fun reshowDetail() {
        openPage(currentPage)
        val app = detailApp ?: return
        detailDialog?.dismiss()
        showAppDetail(app)
    }

    /** Runs [block] in the screen's scope. */
    fun runAction(block: suspend (CoroutineScope) -> Unit) {
        scope.launch { block(this) }
    }

    /** The side the tab rail sits on in fill mode. */
    fun getGripSide(): String = Prefs.getStore().state.value.gripSide ?: "right"

    /** Pixels that the system's navigation bar reports beyond what covers the screen (none here). */
    fun getVendorOffset(): Int = 0

    /** Whether the accessibility service runs and the rules are switched on. */
    fun statusKey(): String {
        val accessibility = Permissions.hasAccessibility()
        return "$accessibility/${Prefs.getStore().state.value.enabled}"
    }

    fun getCardStyle(): Drawable = roundedBackground(cardColor, 16)

    fun dpToPx(dp: Int): Int = (dp * resources.displayMetrics.density + 0.5f).toInt()

    fun createLabel(text: String, sizeSp: Float, color: Int, bold: Boolean): TextView {
        val label = TextView(this)
        label.text = text
        label.textSize = sizeSp
        label.setTextColor(color)
        if (bold) label.typeface = Typeface.DEFAULT_BOLD
        return label
    }

    fun roundedBackground(color: Int, radiusDp: Int): Drawable {
        val background = GradientDrawable()
        background.setColor(color)
        background.cornerRadius = dpToPx(radiusDp).toFloat()
        return background
    }

    /** Asks before deleting; [onConfirm] runs on the delete button. */
    fun showDeleteDialog(title: String, message: String, onConfirm: Function0<*>) {
        val dialog = Dialog(this)
        val closer = Ref.ObjectRef<Function0<*>>()
        val body = dialogBody(title, message)
        body.addView(buttons("取消" to { closer.element?.invoke() }, "删除" to { closer.element?.invoke(); onConfirm.invoke() }))
        closer.element = showAnimatedDialog(this, dialog, body)
    }

    /**
     * Asks for consent before a switch goes on: the agree button unlocks after a countdown;
     * [onConfirm] runs when the user agrees, [onCancel] when the dialog closes otherwise.
     */
    fun showConfirmDialog(onConfirm: Function0<*>, onCancel: Function0<*>) {
        val dialog = Dialog(this)
        val body = dialogBody("使用须知", "开启后，本应用会按规则自动点击屏幕上的跳过按钮和弹窗。规则可能误点，请自行判断后开启。")
        val agree = createLabel("同意并开启", 14f, Color.WHITE, false)
        agree.gravity = Gravity.CENTER
        agree.setPadding(dpToPx(16), dpToPx(10), dpToPx(16), dpToPx(10))
        agree.background = roundedBackground(accentColor, 12)
        agree.isEnabled = false
        agree.alpha = 0.5f
        body.addView(agree)
        val handled = Ref.BooleanRef()
        val result = Ref.ObjectRef<Any?>()
        val closer = Ref.ObjectRef<Function0<*>>()
        val callback = object : ResultCallback {
            override fun produce(): Any? {
                closer.element?.invoke()
                return onConfirm.invoke()
            }
        }
        dialog.setOnDismissListener { if (!handled.element) onCancel.invoke() }
        closer.element = showAnimatedDialog(this, dialog, body)
        val remaining = Ref.IntRef()
        remaining.element = CONSENT_SECONDS
        scope.launch { ConsentDialogTask(remaining, dialog, agree, handled, result, callback).invoke(this) }
    }

    /**
     * Edits [fields]; [onSave] gets their texts in order. With a [deleteLabel], a delete button runs
     * [onDelete].
     */
    fun showEditDialog(title: String, fields: List<EditField>, deleteLabel: String?, onDelete: Function0<*>?, onSave: Function1<List<String>, *>?) {
        val dialog = Dialog(this)
        val closer = Ref.ObjectRef<Function0<*>>()
        val body = dialogBody(title, null)
        val inputs = fields.map { field ->
            body.addView(createLabel(field.label, 12f, mutedColor, false))
            val input = EditText(this)
            input.setText(field.value)
            input.hint = field.hint
            input.textSize = 14f
            input.setTextColor(textColor)
            if (!field.multiline) input.setSingleLine()
            body.addView(input)
            input
        }
        val actions = ArrayList<Pair<String, () -> Unit>>()
        if (deleteLabel != null && onDelete != null) actions += deleteLabel to { closer.element?.invoke(); onDelete.invoke() }
        actions += "取消" to { closer.element?.invoke() }
        actions += "保存" to { closer.element?.invoke(); onSave?.invoke(inputs.map { it.text.toString() }) }
        body.addView(buttons(*actions.toTypedArray()))
        closer.element = showAnimatedDialog(this, dialog, body)
    }

    private fun dialogBody(title: String, message: String?): LinearLayout {
        val body = LinearLayout(this)
        body.orientation = LinearLayout.VERTICAL
        body.setPadding(dpToPx(20), dpToPx(18), dpToPx(20), dpToPx(16))
        body.background = getCardStyle()
        body.addView(createLabel(title, 18f, textColor, true))
        if (message != null) {
            val text = createLabel(message, 13f, mutedColor, false)
            text.setPadding(0, dpToPx(8), 0, dpToPx(12))
            body.addView(text)
        }
        return body
    }

    /** A right-aligned row of buttons; the last one is the main one. */
    private fun buttons(vararg actions: Pair<String, () -> Unit>): LinearLayout {
        val row = LinearLayout(this)
        row.gravity = Gravity.END
        row.setPadding(0, dpToPx(16), 0, 0)
        actions.forEachIndexed { index, (label, action) ->
            val main = index == actions.lastIndex
            val button = createLabel(label, 14f, if (main) Color.WHITE else mutedColor, false)
            button.gravity = Gravity.CENTER
            button.setPadding(dpToPx(16), dpToPx(10), dpToPx(16), dpToPx(10))
            button.background = roundedBackground(if (main) accentColor else cardColor, 12)
            button.setOnClickListener { action() }
            val params = LinearLayout.LayoutParams(WRAP_CONTENT, WRAP_CONTENT)
            params.leftMargin = dpToPx(8)
            row.addView(button, params)
        }
        return row
    }

    private fun page(rows: List<View>): View {
        val list = LinearLayout(this)
        list.orientation = LinearLayout.VERTICAL
        list.setPadding(dpToPx(16), dpToPx(16), dpToPx(16), dpToPx(96))
        rows.forEach { row ->
            val params = LinearLayout.LayoutParams(MATCH_PARENT, WRAP_CONTENT)
            params.bottomMargin = dpToPx(8)
            list.addView(row, params)
        }
        val scroll = ScrollView(this)
        scroll.addView(list)
        return scroll
    }

    private fun card(title: String, subtitle: String?, end: View? = null): LinearLayout {
        val card = LinearLayout(this)
        card.gravity = Gravity.CENTER_VERTICAL
        card.setPadding(dpToPx(16), dpToPx(12), dpToPx(12), dpToPx(12))
        card.background = getCardStyle()
        val texts = LinearLayout(this)
        texts.orientation = LinearLayout.VERTICAL
        texts.addView(createLabel(title, 15f, textColor, true))
        if (subtitle != null) texts.addView(createLabel(subtitle, 12f, mutedColor, false))
        card.addView(texts, LinearLayout.LayoutParams(0, WRAP_CONTENT, 1f))
        if (end != null) card.addView(end)
        return card
    }

    private fun switch(checked: Boolean, onChange: (Boolean) -> Unit): Switch {
        val switch = Switch(this)
        switch.isChecked = checked
        switch.setOnCheckedChangeListener { _, isChecked -> onChange(isChecked) }
        return switch
    }

    private fun heading(text: String) = createLabel(text, 22f, textColor, true).also { it.setPadding(0, 0, 0, dpToPx(8)) }

    private fun appsPage(apps: List<Pair<AppInfo, Boolean>>): View {
        lastStatus = statusKey() + "/" + sessionKey() + "/" + configKey()
        val accessibility = Permissions.hasAccessibility()
        val local = SubscriptionRepository.loadState().subsItems.firstOrNull { it.id == -2L }
        val rows = ArrayList<View>()
        rows += heading(pages[0])
        rows += card("无障碍服务", if (accessibility) "已开启" else "未开启，点此去开启").also {
            it.setOnClickListener { ActionTask(this, 1.toByte()).invoke() }
        }
        rows += card(li.gkd.app.App.LOCAL_SUBSCRIPTION_NAME, if (local?.enable == true) "规则已开启" else "规则已关闭，导入的规则默认关闭",
            switch(local?.enable == true) { on -> scope.launch { SubscriptionEnabler(this@MainActivity, li.gkd.app.App.LOCAL_SUBSCRIPTION_NAME, on).invoke(null) } })
        val state = Prefs.getStore().state.value
        val autoSwitch = Switch(this)
        autoSwitch.isChecked = state.enabled
        autoSwitch.setOnCheckedChangeListener(SwitchCheckListener(autoSwitch, this, state.enabled))
        rows += card("自动跳过", "按规则自动点击跳过按钮和弹窗", autoSwitch)
        if (apps.isEmpty()) rows += createLabel("还没有规则，去设置页导入规则。", 13f, mutedColor, false)
        apps.forEachIndexed { index, (app, enabled) ->
            val row = card(app.name, app.id, switch(enabled) { on -> runAction { ActivityShareCoroutine(this@MainActivity, app.id, on, 1.toByte()).invoke() } })
            row.setOnClickListener(ActivityClickListener(this, app, index, app.id))
            rows += row
        }
        return page(rows)
    }

    /** Shows the rule groups of [appId] in a dialog, with their switches. */
    fun showAppDetail(appId: String) {
        detailApp = appId
        val dialog = Dialog(this)
        detailDialog = dialog
        dialog.setOnDismissListener { if (detailDialog === dialog) detailApp = null }
        scope.launch {
            val groups = loadRuleGroups().filter { it.appId == appId }
            val body = dialogBody(groups.firstOrNull()?.appName ?: appId, appId)
            groups.forEach { body.addView(groupRow(it)) }
            showAnimatedDialog(this@MainActivity, dialog, ScrollView(this@MainActivity).also { it.addView(body) })
        }
    }

    private fun groupRow(item: BoardItem): View {
        val rows = LinearLayout(this)
        rows.orientation = LinearLayout.VERTICAL
        rows.background = getCardStyle()
        rows.addView(card(item.group.name, item.appName + " · " + item.status,
            switch(item.enabled) { on -> runAction { unnamed.GroupToggleTask(this, listOf(item), on).batch(); reshowDetail() } }))
        item.group.rules.forEachIndexed { index, rule ->
            val value = RuleItem(rule.name, rule.action, rule.matches, rule.anyMatches, rule.excludeMatches)
            val line = createLabel("${rule.name ?: "规则 ${index + 1}"} · ${rule.action ?: "click"}", 12f, accentColor, false)
            line.setPadding(dpToPx(16), 0, dpToPx(16), dpToPx(10))
            line.setOnClickListener(RuleEditClickListener(this, item.appId, item, index, value))
            rows.addView(line)
        }
        return rows
    }

    private fun groupsPage(groups: List<BoardItem>): View {
        val rows = ArrayList<View>()
        rows += heading(pages[1])
        if (groups.isEmpty()) {
            rows += createLabel("还没有规则组。", 13f, mutedColor, false)
        } else {
            val on = groups.count { it.enabled }
            rows += card("已开启 $on / ${groups.size} 个规则组", null,
                buttons("全部关闭" to { runAction { unnamed.GroupToggleTask(this, groups, false).toggle() } },
                    "全部开启" to { runAction { unnamed.GroupToggleTask(this, groups, true).toggle() } }))
        }
        groups.forEach { rows += groupRow(it) }
        return page(rows)
    }

    private fun settingsPage(): View {
        val rows = ArrayList<View>()
        rows += heading(pages[2])
        if (currentSide.isNotEmpty()) rows += createLabel(currentSide, 13f, accentColor, false)
        listOf(
            "开启无障碍服务" to 1, "忽略电池优化" to 2, "允许自启动" to 3, "ADB 授权命令" to 4,
            "导入规则" to 8, "加载内置规则" to 12, "重新读取规则" to 7, "导出规则" to 11, "导出学习规则" to 15, "提醒内容" to 13,
            "删除 GKD 规则" to 5, "删除李跳跳规则" to 6, "清理缓存" to 9, "关闭已安装应用的规则（仅一次）" to 10,
        ).forEach { (label, mode) ->
            rows += card(label, null).also { it.setOnClickListener { ActionTask(this, mode.toByte()).invoke() } }
        }
        (Permissions.all.value as List<*>).filterIsInstance<PermissionState>().forEach { state ->
            val granted = state.update()
            rows += card(ConfigReader.toText(state.title), state.desc?.let(ConfigReader::toText),
                createLabel(if (granted) "已授予" else "未授予", 13f, if (granted) accentColor else mutedColor, false))
                .also { if (!granted) it.setOnClickListener { state.request(this) } }
        }
        return page(rows)
    }

    private fun statsPage(data: LogData): View {
        val rows = ArrayList<View>()
        rows += heading(pages[3])
        rows += card("今日跳过 ${data.today} 次", "累计 ${data.total} 次")
        data.rows.forEach { row ->
            val log = row as li.gkd.db.ActionLogEntity
            rows += card(log.appId, android.text.format.DateFormat.format("MM-dd HH:mm:ss", log.ctime).toString())
        }
        return page(rows)
    }

    /** The learned selectors: trying one clicks its node and keeps it as a learned group. */
    private fun pendingPage(pending: List<LearnCandidate>): View {
        val rows = ArrayList<View>()
        rows += heading(pages[4])
        if (pending.isEmpty()) rows += createLabel("没有待处理的学习规则。", 13f, mutedColor, false)
        pending.forEach { candidate ->
            rows += card("${candidate.appName} · ${candidate.label}", candidate.selector, buttons(
                "删除" to {
                    PrivilegeHelper.removeLearnCandidate(this, candidate)
                    openPage(4)
                },
                "试用" to {
                    runAction {
                        currentSide = if (PrivilegeHelper(0).tryRunCandidate(candidate)) "已试用：${candidate.label}" else "试用失败：${candidate.label}"
                        Toast.makeText(this@MainActivity, currentSide, Toast.LENGTH_SHORT).show()
                        openPage(4)
                    }
                },
            ))
        }
        return page(rows)
    }

    companion object {
        /** Seconds before the consent dialog's agree button unlocks. */
        const val CONSENT_SECONDS = 5

        /** Bumped when the shared status changes, so that status keys differ. */
        @JvmField
        var stateCode = 0

        /** Whether the subscriptions are read and the local one is on. */
        @JvmStatic
        fun sessionKey(): String =
            "${SubscriptionRepository.loadStatus.value}/${SubscriptionRepository.loadState().subsItems.firstOrNull { it.id == -2L }?.enable}"

        /** The settings that page 0 shows. */
        @JvmStatic
        fun configKey(): String = "${Prefs.getStore().state.value.hashCode()}/$stateCode"

        /** Opens [page] on [activity]; [defaults] marks the arguments the caller left at their defaults. */
        @Suppress("UNUSED_PARAMETER")
        @JvmStatic
        fun openPage(activity: MainActivity, page: Int, defaults: Int) = activity.openPage(page)

        /**
         * Shows [dialog] with [view], fading and scaling in over a dimmed screen; the returned
         * function closes it the same way in reverse.
         */
        @JvmStatic
        fun showAnimatedDialog(activity: MainActivity, dialog: Dialog, view: View): Function0<Unit> {
            val overlay = View(activity)
            overlay.setBackgroundColor(0x66000000)
            val root = FrameLayout(activity)
            root.addView(overlay, FrameLayout.LayoutParams(MATCH_PARENT, MATCH_PARENT))
            val frame = LinearLayout(activity)
            frame.gravity = Gravity.CENTER
            frame.setPadding(activity.dpToPx(24), 0, activity.dpToPx(24), 0)
            frame.addView(view, LinearLayout.LayoutParams(MATCH_PARENT, WRAP_CONTENT))
            root.addView(frame, FrameLayout.LayoutParams(MATCH_PARENT, MATCH_PARENT))
            overlay.setOnClickListener { dialog.cancel() }
            dialog.setContentView(root)
            dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            dialog.window?.setLayout(-1, -1)
            dialog.show()
            frame.alpha = 0f
            frame.scaleX = 0.96f
            frame.scaleY = 0.96f
            frame.animate().alpha(1f).scaleX(1f).scaleY(1f).setDuration(180L).start()
            return {
                if (dialog.isShowing) {
                    val close = ValueAnimator.ofFloat(0f, 1f)
                    close.duration = 160L
                    close.addUpdateListener(ScaleRotateUpdateListener(frame, frame.scaleX, frame.scaleY, frame.rotationX, frame.translationY, activity, frame.alpha, overlay, overlay.alpha))
                    close.addListener(DismissOnAnimationEnd(dialog))
                    close.start()
                }
            }
        }
    }
}
