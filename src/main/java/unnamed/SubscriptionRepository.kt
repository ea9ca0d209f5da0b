package unnamed

import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.withContext
import li.gkd.app.App
import li.gkd.app.subscription.RawSubscription
import li.gkd.db.SubsItemEntity

/**
 * The subscriptions in use: each one's rules, kept as a JSON file under filesDir/subscription,
 * and its subs_item row.
 */
object SubscriptionRepository : QueryHandler {
    /** LoadedState once the subscriptions are read, LoadFailedState if that failed. */
    val loadStatus = MutableStateFlow<Any?>(null)

    private val state = MutableStateFlow(RepositoryState())

    fun loadState(): RepositoryState = state.value

    /** Where the settings of the local subscription are written. */
    val configStore = ConfigStore()

    /** Starts afresh with [local] alone, kept in memory only, when no file could be read. */
    fun startInMemory(local: RawSubscription) {
        state.update { it.copy(subscriptions = mapOf(local.id to local)) }
    }

    override suspend fun load() = loadSubscription()

    /** Makes sure the local subscription exists. */
    override suspend fun sync() {
        ItemSyncCoroutine(App.LOCAL_SUBSCRIPTION_NAME, 0x1.toByte()).invoke()
    }

    /** Reads every subscription that has a subs_item row. */
    suspend fun loadSubscription() {
        val items = Flows.subsItemDao().queryAll()
        val subscriptions = withContext(Dispatchers.IO) {
            items.mapNotNull { item ->
                file(item.id).takeIf { it.exists() }?.let { decode(it.readText()) }
            }.associateBy { it.id }
        }
        state.value = RepositoryState(subscriptions, items)
        loadStatus.value = LoadedState
    }

    /** Writes [subscription]; with [newItem] its subs_item row [item] is inserted too. */
    suspend fun saveSubscription(subscription: RawSubscription, item: SubsItemEntity, newItem: Boolean = false) {
        withContext(Dispatchers.IO) {
            val file = file(subscription.id)
            file.parentFile?.mkdirs()
            file.writeText(CodecRegistry.defaultCodec.json.encodeToString(RawSubscription.serializer(), subscription))
        }
        if (newItem) Flows.subsItemDao().insert(item)
        state.update { it.copy(subscriptions = it.subscriptions + (subscription.id to subscription)) }
        updateSubsItems(listOf(item))
    }

    /** Puts [items] in place of the kept rows with the same ids. */
    @Suppress("UNUSED_PARAMETER")
    fun updateSubsItems(items: List<SubsItemEntity>, options: UpdateOptions = UpdateOptions()) {
        state.update { current ->
            val ids = items.map { it.id }.toSet()
            current.copy(subsItems = (current.subsItems.filter { it.id !in ids } + items).sortedBy { it.order })
        }
    }

    fun decode(text: String): RawSubscription =
        CodecRegistry.defaultCodec.json.decodeFromString(RawSubscription.serializer(), text)

    private fun file(id: Long) = File(App.instance.filesDir, "subscription/$id.json")
}

/** The subscriptions by id, and the subs_item rows in their order. */
data class RepositoryState(
    val subscriptions: Map<Long, RawSubscription> = emptyMap(),
    val subsItems: List<SubsItemEntity> = emptyList(),
)

/** The settings of the local subscription: whether its rules are on. */
class SubscriptionConfig(val enable: Boolean, val updateUrl: String?)

class ConfigStore {
    suspend fun save(config: SubscriptionConfig) {
        Flows.subsItemDao().updateLocalEnable(config.enable)
        SubscriptionRepository.updateSubsItems(Flows.subsItemDao().queryAll())
        stateFlow.value = config
    }

    companion object {
        /** The settings last saved. */
        @JvmField
        val stateFlow = kotlinx.coroutines.flow.MutableStateFlow<Any?>(null)

        /** The store keeps its state in memory, so there is nothing to read first. */
        fun ensureLoaded() = Unit
    }
}

/** The subscriptions were read. */
object LoadedState

/** Reading the subscriptions failed with [error]. */
data class LoadFailedState(val error: Throwable)

/** How SubscriptionRepository.updateSubsItems takes its rows. */
class UpdateOptions
