package unnamed

import androidx.sqlite.SQLiteConnection

/** The DAO's update of the local subscription's switch (on when [enable] is 1), as SubscriptionEnabler runs it. */
@Suppress("UNUSED_PARAMETER")
class QueryBlock(kind: Int, completion: Any?, private val enable: Int) : (SQLiteConnection) -> Int {
    override fun invoke(connection: SQLiteConnection) = SubscriptionEnabler(enable == 1).updateEnabled(connection)
}
