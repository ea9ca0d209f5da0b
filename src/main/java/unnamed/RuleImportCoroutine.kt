/*
 * Imports rule text into the local subscription and provides coroutine helpers. importFromUri
 * reads a picked file on the IO dispatcher, sends text shaped like a JSON array containing
 * popup_rules to importLtt and all other text to RuleLoader.queryRules, then stores the result
 * message on the activity and shows it in toasts. importLocalRules parses text and saves it under
 * id -2 with a bumped version. The other functions share an upstream flow according to a
 * SharingStarted policy, run blocks behind a Mutex, drain drag and queued events from channels,
 * read the subscription tables into one snapshot and run a provider under a timeout.
 */
package unnamed

import android.content.Context
import android.net.Uri
import android.util.Log
import android.widget.Toast
import com.xiwang.jumper.MainActivity
import java.util.concurrent.CancellationException
import kotlin.time.DurationUnit
import kotlin.time.toDuration
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharingCommand
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.isActive
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeoutOrNull
import li.gkd.app.subscription.RawSubscription as MyRuleSet
import li.gkd.db.SubsItemEntity as SubsItem
import unnamed.Flows as DbSet
import unnamed.RuleSummary as ImportResult

/**
 * Returns the summary from RuleLoader.buildSummary on success, or an ImportResult with false and
 * the error message on any failure except cancellation.
 */
suspend fun importLocalRules(text: String, name: String): Any? {
  return try {
    RuleLoader.syncSnapshot()
    // -2 is the id of the local subscription
    val previous = SubscriptionRepository.loadState().subscriptions[-2L]
    val localItem = DbSet.subsItemDao().queryAll().firstOrNull { it.id == -2L }
    // The version is one above the stored one, so a stored version 3 gives 4 and no stored
    // subscription gives 1.
    val localSet = MyRuleSet.parse(text, true).copy(name = name, version = (previous?.version ?: 0) + 1)
    // An existing local item keeps its order, and a new one gets order 0.
    SubscriptionRepository.saveSubscription(localSet, SubsItem(id = -2L, order = localItem?.order ?: 0))
    DbSet.subsItemDao().updateLocalEnable(true)
    RuleLoader.buildSummary(localSet, "已导入本地订阅")
  } catch (e: CancellationException) {
    // Cancellation is rethrown rather than turned into a failure result, so cancelling the caller
    // still stops this coroutine.
    throw e
  } catch (t: Throwable) {
    Log.e("jumper-rules", "import local rules failed", t)
    ImportResult(false, "导入失败：${t.message}", 0, 0, 0, false)
  }
}

/**
 * Every path, including the catch, returns a QueryResult, which the cast in importFromUri relies
 * on.
 */
suspend fun importLtt(context: Context, text: String, fileName: String) : Any? {
  return try {
      // Uses the cached app map's package names when a cache exists, and otherwise asks the
      // package manager for all installed applications.
      val installedPkgs = StateFactory.cacheOrNull()?.appMap?.keys ?: context.packageManager
        .getInstalledApplications(0).map { it.packageName }.toSet()
      val lttRules = LttRuleConverter.parseSubs(text, installedPkgs) ?:

        return QueryResult(0,0,"李跳跳规则没有匹配到已安装 App（规则按包名哈希保存）")

      val converted = LttRuleConverter.toRuleSet(lttRules)?:

        return QueryResult(0,0,"李跳跳规则转换失败")

      val localSet = SubscriptionRepository.loadState().subscriptions[-2L]
        ?: return QueryResult(0,0,"本地订阅还没准备好")

    // Rules are counted against the current local subscription, so a count of zero ends the import
    // with a message.
    val importedCount = LttRuleConverter.countNewRules(localSet, converted)


      if (importedCount == 0) return QueryResult(0,0,"没有可导入的李跳跳规则")

    QueryResult(importedCount,converted.apps.size, message = "已导入 $fileName：$importedCount 条李跳跳规则")

  } catch (e: CancellationException) {
    throw e
  } catch (t: Throwable) {
    Log.e("jumper-ltt", "import ltt failed", t)
    QueryResult(0,0,"李跳跳导入失败：${t.message}")
  }
}

suspend fun importFromUri(activity: MainActivity, uri: Uri, mode: String) {
  // Any read error, or a null stream from openInputStream, yields null text, which the check below
  // reports as a failed read.
  val text = withContext(Dispatchers.IO) {
    runCatching {
      activity.contentResolver.openInputStream(uri)?.use { it.readBytes().toString(Charsets.UTF_8) }
    }.getOrNull()
  }
        if (text == null || text.isBlank()) {
            activity.currentSide = "文件读取失败"
            Toast.makeText(activity, activity.currentSide, Toast.LENGTH_SHORT).show()
            MainActivity.openPage(activity, 2, 6)
            return
        }
        val trimmed = text.trim()
        // The check uses trimmed text, but importLtt is given the original text.
        if (trimmed.startsWith("[") && trimmed.contains("popup_rules")) {

          val result = importLtt(activity.applicationContext, text, mode) as QueryResult
          activity.currentSide = result.message

        } else {
          val result = RuleLoader.queryRules(text, mode)
          activity.currentSide = result.message
        }
        Toast.makeText(activity, activity.currentSide, Toast.LENGTH_LONG).show()

        // A failed save is ignored, while cancellation is still rethrown.
        try {
          SubscriptionRepository.configStore.save(SubscriptionConfig(false, null))
        } catch (e: CancellationException) {
          throw e
        } catch (t: Throwable) {
          // the notice below is shown whether or not saving succeeded
        }
        activity.currentSide += "；规则默认关闭，请手动开启"
        Toast.makeText(activity, "规则已导入，默认关闭，需要手动开启", Toast.LENGTH_LONG).show()
        MainActivity.openPage(activity, 2, 6)

}

suspend fun loadShizukuStatus(env: ShellEnv, runner: ShellRunner, providerName: String) : Any? {
  val context = env.context as Context
  val config = env.config as ShellConfig
  // The lambda compares only providerName, so the first provider in the list is taken whenever the
  // name is "shizuku", and null is returned for an empty list.
  val provider = config.providers.firstOrNull { "shizuku" == providerName } ?: return null
  val status = runCatching {
    ShizukuStatus(false, null, null, "Shizuku is not running", null)
  }.getOrElse { e ->
    ShizukuStatus(false, null, null, e.message ?: e.javaClass.name, e.stackTraceToString())
  }
  if (!status.available || !status.granted) return null
  // 15000 ms is a 15-second limit, after which the result is null instead of the runner's value.
  return withTimeoutOrNull(15000L.toDuration(DurationUnit.MILLISECONDS)) {
    runner.run(provider, context)
  }
}

suspend fun <T> shareUpstream(
  started: SharingStarted,
  upstream: Flow<T>,
  shared: MutableSharedFlow<T>,
  initialValue: T
) {
  when {
    started === SharingStarted.Eagerly -> upstream.collect(shared)
    started === SharingStarted.Lazily -> {
      // wait for the first subscriber before collecting
      shared.subscriptionCount.first { it > 0 }
      upstream.collect(shared)
    }
    else -> started.command(shared.subscriptionCount).distinctUntilChanged().collectLatest { command ->
      when (command) {
        SharingCommand.START -> upstream.collect(shared)
        SharingCommand.STOP -> Unit
        SharingCommand.STOP_AND_RESET_REPLAY_CACHE ->
          if (initialValue == null) shared.resetReplayCache() else shared.tryEmit(initialValue)
      }
    }
  }
}

suspend fun <T> runLocked(mutex: Mutex, block: suspend () -> T): T {
  // Mutex is not reentrant, so calling this again with the same mutex inside block suspends
  // forever.
  return mutex.withLock { block() }
}

suspend fun runLockedInScope(mutex: Mutex, block: suspend CoroutineScope.() -> Unit) {
  mutex.withLock {
    // coroutineScope waits for every child launched by block before the lock is released.
    coroutineScope { block() }
  }
}

suspend fun CoroutineScope.processDragEvents(node: DragNode) {
  while (isActive) {
    val started = node.eventChannel?.receive()
    // Anything received before a DragStarted, including null from a missing channel, is skipped.
    if (started !is DragStarted) continue
    node.onDragStarted(started)
    var event: DragEvent? = started
    try {
      node.dragTarget.mutate(InputPriority.UserInput) {
        // consume events until the drag ends
        while (event !is DragStopped && event !is DragCancelled) {
          event = node.eventChannel?.receive()
        }
      }
      val last = event
      if (last is DragStopped) {
        node.onDragStopped(last)
      } else if (last is DragCancelled) {
        node.onDragCancelled()
      }
    } catch (e: CancellationException) {
      // Cancellation during the drag is reported as a cancelled drag, and the loop then ends once
      // the scope is no longer active.
      node.onDragCancelled()
    }
  }
}

suspend fun loadSubscriptionSnapshot(): SubscriptionConfigSnapshot {
  // Each table is read with its own query, one after another.
  val subsItems = DbSet.database().subsItemDao().queryAll()
  val appConfigs = DbSet.database().appConfigDao().queryAll()
  val categoryConfigs = DbSet.database().categoryConfigDao().queryAll()
  val appGroupConfigs = DbSet.database().appGroupConfigDao().queryAll()
  val globalGroupConfigs = DbSet.database().globalGroupConfigDao().queryAll()
  return SubscriptionConfigSnapshot(
      subsItems,
      appConfigs,
      categoryConfigs,
      appGroupConfigs,
      globalGroupConfigs
    )
}

suspend fun CoroutineScope.pumpQueuedEvents(queue: EventQueue) {
  try {
    while (isActive) {
      // The target is read before waiting for the event, so the event is processed with the target
      // seen at that moment.
      val target = queue.target
      val event = queue.events.receive()
      queue.process(target, event)
    }
  } finally {
    // Clearing the job runs on normal exit, error or cancellation.
    queue.job = null
  }
}
