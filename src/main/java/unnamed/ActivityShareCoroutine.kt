/*
 * Runs one of four suspend actions, chosen by the byte kind that the constructor sets. Kind 0
 * toggles by an AppItem id inside a database transaction. Kind 1 does the same toggle with a
 * String payload. Kind 2 inserts a SubsAppConfigEntity for an AppItem. Any other kind runs ShareGo
 * on the IO dispatcher. The constructors only fill fields, and invoke reads them, so the payload
 * must match the cast made by the chosen branch.
 */
package unnamed

import androidx.room.withTransaction
import com.xiwang.jumper.MainActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import li.gkd.db.SubsAppConfigEntity

class ActivityShareCoroutine {
    var kind: Byte = 3
    var activity: MainActivity? = null
    var text: String? = null
    var payload: Any? = null
    var enabled = false

    constructor(activity: AppItem, dispatcher: MainActivity, enabled: Boolean) {
        kind = 2
        this.enabled = enabled
        this.activity = dispatcher
        payload = activity
    }

    /**
     * The caller picks the branch directly, so a payload that does not fit that branch's cast
     * throws ClassCastException when invoke runs.
     */
    constructor(activity: MainActivity, payload: Any?, enabled: Boolean, dispatcher: Byte) {
        kind = dispatcher
        this.activity = activity
        this.payload = payload
        this.enabled = enabled
    }

    /**
     * Kind stays at its default of 3 here, so invoke takes the share branch.
     */
    constructor(text: String?, dispatcher: MainActivity, payload: BoardItem, enabled: Boolean) {
        this.text = text
        this.activity = dispatcher
        this.payload = payload
        this.enabled = enabled
    }

    suspend operator fun invoke(): Any =
        when (kind) {
            0.toByte() -> {
                val context = payload as AppItem
                // Failures are caught, and the Result is returned as the value of invoke.
                runCatching {
                    Flows.database().withTransaction {
                        ToggleTask(enabled, context.id, null, 7).invoke()
                    }
                }
            }

            1.toByte() -> {
                val value = payload as String
                runCatching {
                    Flows.database().withTransaction {
                        ToggleTask(enabled, value, null, 7).invoke()
                    }
                }
                // Unlike kind 0, this branch drops the Result and returns Unit.
                Unit
            }

            2.toByte() -> {
                val item = payload as AppItem
                runCatching {
                    val dao = Flows.database().appConfigDao()
                    val entity = SubsAppConfigEntity(enabled, -2L, item.id)
                    dao.insert(entity)
                }
            }

            else -> {
                // The fields are copied into locals before the switch to IO, so the block uses the
                // values read at this point.
                val shareText = text
                val board = payload
                val isEnabled = enabled
                val taskActivity = activity
                withContext(Dispatchers.IO) {
                    // A null text fails the String cast here.
                    ShareGo(shareText as String, taskActivity, board as BoardItem, isEnabled, null).invoke(this)
                }
                Unit
            }
        }
}
