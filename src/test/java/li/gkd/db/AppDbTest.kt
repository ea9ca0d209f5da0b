package li.gkd.db

import androidx.room.util.performSuspending
import android.database.SQLException
import com.xiwang.jumper.MainActivity
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.builtins.ListSerializer
import li.gkd.app.App
import li.gkd.app.subscription.RawSubscription
import li.gkd.app.subscription.RawSubscription.IntegerMatcher
import li.gkd.app.subscription.RawSubscription.RawApp
import li.gkd.app.subscription.RawSubscription.RawAppGroup
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import unnamed.BatchDispatcher
import unnamed.CodecRegistry
import unnamed.Flows
import unnamed.StatementBinder
import unnamed.Request
import unnamed.RequestDispatchCoroutine
import unnamed.RuleErrorCode
import unnamed.RuleException
import unnamed.SqlStatement
import unnamed.SubsCategoryConfigSerializer
import unnamed.SubscriptionConfigSnapshot
import unnamed.SubscriptionEnabler
import unnamed.SubscriptionHolder
import unnamed.SubscriptionRepository

@RunWith(RobolectricTestRunner::class)
class AppDbTest {
    private val db get() = Flows.database()

    @Before
    fun startUp() = runBlocking {
        // The App creates the local subscription at start; the tests begin after that.
        (RuntimeEnvironment.getApplication() as App).startup.join()
    }

    @Test
    fun localSubscriptionIsSavedWithItsRowParsedAndReadBack() = runBlocking {
        val row = db.subsItemDao().queryAll().single()
        assertEquals(-2L, row.id)
        assertEquals(App.LOCAL_SUBSCRIPTION_NAME, SubscriptionRepository.loadState().subscriptions[-2L]!!.name)

        val parsed = SubscriptionRepository.decode(SUBSCRIPTION_JSON)
        SubscriptionRepository.saveSubscription(parsed, row)
        SubscriptionRepository.loadSubscription()
        val loaded = SubscriptionRepository.loadState().subscriptions[-2L]!!
        assertEquals(parsed, loaded)
        val app = loaded.globalGroups.single().apps!!.single()
        assertEquals(IntegerMatcher(10, null, null, listOf(12)), app.versionCode)
        assertEquals(listOf("1.0"), app.versionName!!.include)
        val swipe = loaded.apps.single().groups.single().rules.single().swipeArg!!
        assertEquals("width*0.5", swipe.start.left)
        assertEquals(null, swipe.end)
        assertEquals(300L, swipe.duration)
        val json = CodecRegistry.defaultCodec.json
        assertEquals(loaded, json.decodeFromString(RawSubscription.serializer(), json.encodeToString(RawSubscription.serializer(), loaded)))
    }

    @Test
    fun categoryConfigLeavesOutANullSwitch() {
        val json = CodecRegistry.defaultCodec.json
        val serializer = ListSerializer(SubsCategoryConfigSerializer.INSTANCE)
        val configs = listOf(SubsCategoryConfig(null, -2, 1), SubsCategoryConfig(true, -2, 2))
        val text = json.encodeToString(serializer, configs)
        assertEquals("""[{"subsId":-2,"categoryKey":1},{"enable":true,"subsId":-2,"categoryKey":2}]""", text)
        assertEquals(configs, json.decodeFromString(serializer, text))
    }

    @Test
    fun localSubscriptionSwitchesOffAndOn() = runBlocking {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        SubscriptionEnabler(activity, App.LOCAL_SUBSCRIPTION_NAME, false).invoke(null)
        assertFalse(db.subsItemDao().queryAll().single().enable)
        assertFalse(SubscriptionRepository.loadState().subsItems.single().enable)
        assertEquals(1, db.subsItemDao().updateLocalEnable(true))
        assertTrue(db.subsItemDao().queryAll().single().enable)
    }

    @Test
    fun snapshotHoldsTheFiveConfigTables() = runBlocking {
        db.appConfigDao().upsert(SubsAppConfigEntity(true, -2, "com.example"))
        db.appConfigDao().upsert(SubsAppConfigEntity(false, -2, "com.example"))
        db.appGroupConfigDao().insert(SubsAppGroupConfigEntity(-2, "com.example", 1, false))
        db.categoryConfigDao().insert(SubsCategoryConfig(true, -2, 1))
        db.globalGroupConfigDao().insert(SubsGlobalGroupConfigEntity(-2, 2, true, "com.other", null))
        val snapshot = SubscriptionConfigSnapshot(
            db.subsItemDao().queryAll(), db.appConfigDao().queryAll(), db.categoryConfigDao().queryAll(),
            db.appGroupConfigDao().queryAll(), db.globalGroupConfigDao().queryAll(),
        )
        assertEquals(listOf(SubsAppConfigEntity(false, -2, "com.example")), snapshot.appConfigs)
        assertEquals(listOf(SubsCategoryConfig(true, -2, 1)), snapshot.categoryConfigs)
        assertEquals(1, snapshot.appGroupConfigs.size)
        assertEquals("com.other", (snapshot.globalGroupConfigs.single() as SubsGlobalGroupConfigEntity).exclude)
        // The serializer's constructor keeps only the lists its mask marks.
        val partial = SubscriptionConfigSnapshot(0x5, snapshot.subsItems, snapshot.appConfigs, snapshot.categoryConfigs, snapshot.appGroupConfigs, snapshot.globalGroupConfigs)
        assertEquals(SubscriptionConfigSnapshot(snapshot.subsItems, emptyList<Any>(), snapshot.categoryConfigs, emptyList<Any>(), emptyList<Any>()), partial)
    }

    @Test
    fun logsSnapshotsAndTriggerStatsAreInsertedAndCounted() = runBlocking {
        val now = System.currentTimeMillis()
        val logs = listOf(now - DAY, now, now).map { ActionLogEntity(0, it, "com.example", null, -2, 1, 1, 0, 0, null) }
        BatchDispatcher(logs, true, 0).dispatch()
        RequestDispatchCoroutine(1, Request(7, "com.example", ".Main", 1920, 1080, false)).invoke()
        RequestDispatchCoroutine(0, Request(0, "com.example", ".Main", 0, 0, false)).invoke()
        db.ruleTriggerStatsDao().insert(RuleTriggerStatsEntity(-2, 0, 1, "com.example", 5, now - DAY))
        db.ruleTriggerStatsDao().insert(RuleTriggerStatsEntity(-2, 0, 1, "com.example", 9, now))

        val data = db.actionLogDao().logData(now - 1000, 2)
        assertEquals(2, data.today)
        assertEquals(3, data.total)
        assertEquals(2, data.rows.size)
        assertEquals(1L, count("snapshot"))
        assertEquals(1L, count("activity_log"))
        // The first statistics row stays, with its count started at 0.
        assertEquals(listOf(0L, now - DAY), row("SELECT trigger_count, last_trigger_time FROM rule_trigger_stats"))
    }

    @Test
    fun statementCantBeUsedAfterItsBinding() = runBlocking {
        var leaked: SqlStatement? = null
        val binder = object : StatementBinder() {
            override fun getQuery() = "INSERT INTO app_last_visit (app_id, last_visit_time) VALUES (?, ?)"

            override fun bind(statement: SqlStatement, entity: Any) {
                statement.bindText(entity as String, 1)
                statement.bindLong(2, 1)
                leaked = statement
            }
        }
        performSuspending(db, false, true) { binder.insert(it, "com.example") }
        assertEquals(1L, count("app_last_visit"))
        try {
            leaked!!.bindLong(2, 2)
            fail()
        } catch (expected: SQLException) {
            assertTrue(expected.message!!.contains("Statement is recycled"))
        }
    }

    @Test
    fun subscriptionKeepsItsIdAndUniqueNames() {
        val group = RawAppGroup(1, "开屏")
        val holder = SubscriptionHolder(RawSubscription(-2))
        holder.upsertRule(RawApp("com.example", "old"))
        holder.upsertRule(RawApp("com.other", "old"))
        assertEquals(listOf("com.other"), holder.subscription.apps.map { it.id })
        try {
            holder.replaceSubscription(RawSubscription(3))
            fail()
        } catch (expected: RuleException) {
            assertSame(RuleErrorCode.SubscriptionIdImmutable, expected.code)
        }
        val renumbered = SubscriptionHolder.reassignDuplicateIds(listOf(group, group.withKey(5)), listOf(group.withKey(5), group.withKey(5)))
        assertEquals(listOf(6, 7), renumbered.map { (it as RawAppGroup).key })
        try {
            SubscriptionHolder.checkRuleNamesUnique(listOf(group), listOf(group.withKey(2)))
            fail()
        } catch (expected: RuleException) {
            assertSame(RuleErrorCode.RuleNameDuplicate, expected.code)
        }
    }

    private fun row(sql: String): List<Long> = db.openHelper.readableDatabase.query(sql).use { cursor ->
        cursor.moveToFirst()
        (0 until cursor.columnCount).map { cursor.getLong(it) }
    }

    private fun count(table: String) = row("SELECT COUNT(*) FROM $table").single()

    companion object {
        const val DAY = 24 * 60 * 60 * 1000L

        const val SUBSCRIPTION_JSON = """{"id":-2,"name":"本地订阅","version":3,"unknown":1,
            "apps":[{"id":"com.example","groups":[{"key":1,"name":"开屏","rules":[
                {"matches":["[text='跳过']"],"action":"swipe","swipeArg":{"start":{"left":"width*0.5"},"duration":300}}]}]}],
            "categories":[{"key":1,"name":"开屏广告"}],
            "globalGroups":[{"key":2,"name":"全局","apps":[{"id":"com.example","versionCode":{"minimum":10,"exclude":[12]},
                "versionName":{"include":["1.0"]}}],"rules":[{"matches":["[vid='skip']"]}]}]}"""
    }
}
