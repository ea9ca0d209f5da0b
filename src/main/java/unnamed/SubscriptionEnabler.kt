/*
 * Changes subscription enable flags by kind. It can run an item update for the activity on the IO
 * dispatcher, run the same from a dialog and then reload the activity, or write the flag into
 * subs_item on a given connection.
 */
package unnamed

import androidx.room.util.getTotalChangedRows
import androidx.sqlite.SQLiteConnection
import com.xiwang.jumper.MainActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class SubscriptionEnabler private constructor(
    private val kind: Byte,
    private val activity: MainActivity?,
    private val item: String?,
    private val dialog: DialogModel?,
    private val enabled: Boolean,
) : suspend (Any?) -> Any? {

    constructor(activity: MainActivity, item: String, enabled: Boolean) : this(0, activity, item, null, enabled)

    constructor(dialog: DialogModel, activity: MainActivity, enabled: Boolean) : this(1, activity, null, dialog, enabled)

    constructor(enabled: Boolean) : this(2, null, null, null, enabled)

    /**
     * The argument is read only for kinds other than 0 and 1, where it must be a SQLiteConnection.
     */
    override suspend fun invoke(argument: Any?): Any? = when (kind.toInt()) {
        0 -> enableOnTop()
        1 -> enableFromDialog(dialog!!)
        else -> updateEnabled(argument as SQLiteConnection)
    }

    suspend fun enableOnTop() {
        withContext(Dispatchers.IO, ActivityIoTask(activity!!, item!!, enabled, null, 1));
    }

    suspend fun enableFromDialog(dialog: DialogModel) {
        withContext(Dispatchers.IO, ActivityIoTask(null, dialog, activity!!, enabled));
        // Reload runs only after the IO task has returned, back in the caller's context.
        activity.reload();
    }

    // Sets the enable flag of the subs_item row with id -2 and returns the number of changed rows.
    fun updateEnabled(statement: SQLiteConnection): Int =
        statement.prepare("UPDATE subs_item SET enable=? WHERE id=?").use {
            // The flag is bound as 1 or 0, and the id parameter is fixed at -2.
            it.bindLong(1, if (enabled) 1L else 0L);
            it.bindLong(2, -2L);
            it.step();
            // The changed-row count is read from the connection after step, while the statement is
            // still open inside use.
            getTotalChangedRows(statement)
        }
}
