package unnamed

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.view.View
import android.widget.Switch
import android.widget.Toast
import com.xiwang.jumper.MainActivity
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import li.gkd.app.App
import li.gkd.app.subscription.RawSubscription

// The small actions that the main screen's rows, dialogs and tab bar hand their taps to.

/**
 * What the screen does with a picked value, by kind: 1 opens the page of a released tab index,
 * 8 saves the reminder text from the edit dialog's fields; other kinds follow a dragged tab.
 */
class SelectionListener(private val activity: MainActivity, private val kind: Byte) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        when (kind.toInt()) {
            1 -> activity.openPage((value as Number).toInt())
            8 -> SettingsState.getInstance().saveReminder((value as List<*>).first().toString())
            else -> (activity.navBar as? ScrollIndicatorLayout)?.invalidate()
        }
    }
}

/** Closes the dialog whose closer [handle] holds. */
@Suppress("UNUSED_PARAMETER")
class ClickActionListener(private val handle: SuspendState, kind: Byte) : View.OnClickListener {
    override fun onClick(view: View?) {
        (handle.value as Function0<*>).invoke()
    }
}

/** Copies [text] to the clipboard. */
@Suppress("UNUSED_PARAMETER")
class CopyCommandListener(private val activity: MainActivity, private val text: String, kind: Byte) : View.OnClickListener {
    override fun onClick(view: View?) {
        val clipboard = activity.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        clipboard.setPrimaryClip(ClipData.newPlainText("adb", text))
        Toast.makeText(activity, "已复制", Toast.LENGTH_SHORT).show()
    }
}

/**
 * The rule rows of the settings page, by kind: 0 loads the built-in rules, 1 reads the
 * subscriptions again, 2 switches off the rules of every installed app once.
 */
@Suppress("UNUSED_PARAMETER")
class RuleActionLambda(private val activity: MainActivity, completion: Any?, private val kind: Byte) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        activity.currentSide = when (kind.toInt()) {
            0 -> RuleLoader.loadRules(activity.application as App).message
            1 -> {
                RuleLoader.syncSnapshot()
                "已重新读取规则"
            }
            else -> {
                val local = RuleRepository.instance.load() ?: return
                RuleLoader.disableSystemAppsByDefault(activity, local)
                "已关闭应用规则"
            }
        }
        activity.openPage(2)
    }
}

/** Empties the app's cache folder. */
@Suppress("UNUSED_PARAMETER")
class ClearCacheLambda(private val activity: MainActivity, completion: Any?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        withContext(Dispatchers.IO) { activity.cacheDir.listFiles()?.forEach { it.deleteRecursively() } }
        Toast.makeText(activity, "已清理缓存", Toast.LENGTH_SHORT).show()
    }
}

/** Exports to Downloads, by kind: 0 the local subscription, 1 the learned rules. */
@Suppress("UNUSED_PARAMETER")
class ExportRulesLambda(private val activity: MainActivity, completion: Any?, private val kind: Byte) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val (name, text) = if (kind.toInt() == 0) {
            val local = RuleRepository.instance.load()
            "rules" to local?.let { CodecRegistry.defaultCodec.json.encodeToString(RawSubscription.serializer(), it) }
        } else {
            "learned_rules" to RuleExporter(activity).exportOnIo()
        }
        activity.currentSide = if (text == null) "没有可导出的规则" else try {
            "已导出到下载：" + exportToDownloads(activity, name, text)
        } catch (error: Exception) {
            "导出失败：${error.message}"
        }
        Toast.makeText(activity, activity.currentSide, Toast.LENGTH_LONG).show()
        activity.openPage(2)
    }
}

/** Writes [text] to a JSON file named after [name] in Downloads; gives the name the file got. */
suspend fun exportToDownloads(context: Context, name: String, text: String): String {
    val file = withContext(Dispatchers.IO) {
        File(context.cacheDir, "export/$name.json").apply {
            parentFile?.mkdirs()
            writeText(text)
        }
    }
    return (DownloadExportTask(file, null, 1.toByte()).invokeSuspend(kotlin.Unit) as Success).value as String
}

/** Switches automatic skipping on once the user agreed. */
class SwitchConfirmAction(private val switch: Switch, private val activity: MainActivity, private val enabled: Boolean) : () -> Unit {
    override fun invoke() {
        val store = Prefs.getStore()
        synchronized(store) {
            val updated = store.state.value.copy(enabled = true)
            store.state.value = updated
            store.persist(updated)
        }
        switch.isChecked = true
        if (!enabled) activity.openPage(activity.currentPage)
    }
}

/** Work after a settings switch changed, by kind: 5 shows the settings page again. */
@Suppress("UNUSED_PARAMETER")
class ActivitySuspendTask(private val activity: MainActivity, completion: Any?, private val kind: Byte) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = activity.openPage(activity.currentPage)
}

/** Opens the rule groups of a tapped app, or of the app of a tapped group. */
@Suppress("UNUSED_PARAMETER")
class ActivityLaunchTask private constructor(private val activity: MainActivity, private val appId: String) : suspend (CoroutineScope) -> Unit {
    constructor(activity: MainActivity, app: AppInfo, index: Int?, key: String, completion: Any?) : this(activity, app.id)

    constructor(activity: MainActivity, key: String, name: String, group: BoardItem, completion: Any?) : this(activity, group.appId)

    override suspend fun invoke(scope: CoroutineScope) = activity.showAppDetail(appId)
}
