/*
 * Puts subscription-item database work behind one suspend lambda type whose kind picks the job.
 * The jobs are: opening a read-only connection, making sure the item for subscription -2 exists,
 * or saving a subscription with its stored or given item. The -2 sync first loads items when the
 * repository is not loaded. On an ordinary error it records a failure state and rethrows.
 */
package unnamed

import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.execSQL
import java.io.Serializable
import java.util.concurrent.CancellationException
import li.gkd.app.subscription.RawSubscription as Subscription
import li.gkd.db.SubsItemDao
import li.gkd.db.SubsItemEntity as SubsItem
import unnamed.Flows as DbSet
import unnamed.SubscriptionRepository as SubsManager

internal suspend fun runDatabaseQuery(openConnection: suspend () -> SQLiteConnection): SQLiteConnection {
    val connection: SQLiteConnection = openConnection();
    // query_only makes SQLite refuse writes on this connection, so callers get a connection for
    // reading only.
    connection.execSQL("PRAGMA query_only = 1");
    return connection;
}

internal suspend fun runItemSync(mode: Subscription, item: SubsItem) {
    val items: List<SubsItem> = DbSet.subsItemDao().queryAll();
    // A stored item with the subscription's id is used in place of item, and the flag is then
    // false. Otherwise item is saved with the flag true.
    val existing: SubsItem? = items.firstOrNull { it.id == mode.id };
    SubsManager.saveSubscription(
        mode,
        existing ?: item,
        existing == null
    );
}

// Adds an item for subscription -2 unless one exists, placed at the lowest order in use.
internal suspend fun runSubscriptionSync(name: String) {
    try {
        val existing: List<SubsItem> = DbSet.subsItemDao().queryAll();
        if (SubsManager.loadStatus.value !is LoadedState) SubsManager.updateSubsItems(existing, UpdateOptions());
        if (existing.any { it.id == -2L }) return;
        val best: SubsItem? = existing.minByOrNull { it.order };
        // With orders 5, 2 and 7 the new item gets order 2. An empty table gives 0.
        val synthetic: SubsItem = SubsItem(id = -2L, order = best?.order ?: 0);
        // If the repository has no subscription -2, the subscription is created along with the
        // item. If it has one, only the row is inserted and passed to the repository.
        if (SubsManager.loadState().subscriptions[-2L] === null) {
            val parameters: Subscription = Subscription(-2L, name);
            SubsManager.saveSubscription(parameters, synthetic, true);
            return;
        }
        val dao: SubsItemDao = DbSet.subsItemDao();
        dao.insert(synthetic);
        SubsManager.updateSubsItems(listOf(synthetic));
    } catch (error: CancellationException) {
        cancelItemSync(error);
    } catch (error: Exception) {
        runItemSyncFailure(error);
    }
}

internal suspend fun runItemSyncFailure(error: Exception) {
    if (SubsManager.loadStatus.value !is LoadedState) SubsManager.loadStatus.value = LoadFailedState(error);
    throw error;
}

internal fun cancelItemSync(error: CancellationException): Nothing {
    throw error;
}

class ItemSyncCoroutine private constructor(
    private val kind: Byte,
    private val serializable: Serializable?,
    private val argument: Subscription?,
    private val value: SubsItem?,
) : suspend () -> Any? {

    constructor(argument: Subscription, value: SubsItem) : this(2, null, argument, value)

    constructor(serializable: Serializable, kind: Byte) : this(kind, serializable, null, null)

    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(): Any? = when (kind.toInt()) {
        0 -> runDatabaseQuery(serializable as suspend () -> SQLiteConnection)
        1 -> runSubscriptionSync(serializable as String)
        else -> runItemSync(argument!!, value!!)
    }
}
