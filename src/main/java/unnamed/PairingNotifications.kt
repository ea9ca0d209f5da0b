package unnamed

/*
 * The notifications of the ADB pairing service, their channel check and the reading of its texts.
 */

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.widget.RemoteViews
import com.youjumpijump.R
import priv.kit.ui.PrivilegeAdbPairingService

/** Builds the pairing notifications on the channel of [spec]. */
class LazyNotificationFactory(@JvmField val context: Context, private val spec: AdbPairingNotificationSpec) {
    fun getString(resId: Int): String = context.getString(resId)

    fun newBuilder(title: String, text: String): Notification.Builder =
        Notification.Builder(context, spec.channelId)
            .setSmallIcon(android.R.drawable.ic_dialog_info)
            .setContentTitle(title)
            .setContentText(text)
            .setOnlyAlertOnce(true)

    fun ensureChannel() {
        val manager = context.getSystemService(NotificationManager::class.java)!!
        if (manager.getNotificationChannel(spec.channelId) == null) {
            val name = getString(R.string.priv_ui_pairing_channel_name)
            manager.createNotificationChannel(NotificationChannel(spec.channelId, name, NotificationManager.IMPORTANCE_HIGH))
        }
    }

    /** The code-entry notification: the six places, the one at the cursor in brackets, and the digit buttons. */
    fun buildInputNotification(state: PairingInputState): Notification {
        val shown = state.digits.mapIndexed { i, c -> if (i == state.cursor) "[$c]" else "$c" }.joinToString(" ")
        val views = RemoteViews(context.packageName, R.layout.priv_ui_pairing_input)
        views.setTextViewText(R.id.priv_ui_pairing_digits, shown)
        listOf(
            R.id.priv_ui_pairing_left to "LEFT", R.id.priv_ui_pairing_down to "DOWN", R.id.priv_ui_pairing_up to "UP",
            R.id.priv_ui_pairing_right to "RIGHT", R.id.priv_ui_pairing_submit to "SUBMIT",
        ).forEachIndexed { i, (id, action) ->
            val intent = Intent(context, PrivilegeAdbPairingService::class.java).setAction("priv.kit.ui.action.ADB_PAIRING_INPUT_$action")
            views.setOnClickPendingIntent(id, PendingIntent.getService(context, 10 + i, intent,
                PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE))
        }
        return newBuilder(getString(R.string.priv_ui_pairing_input_title), shown)
            .setStyle(Notification.DecoratedCustomViewStyle())
            .setCustomContentView(views)
            .setOngoing(true)
            .build()
    }
}

/** Whether the app may post on a channel: notifications on, and the channel not switched off. */
object NotificationChannels {
    @JvmStatic
    fun isEnabled(context: Context, channelId: String): Boolean {
        val manager = context.getSystemService(NotificationManager::class.java)!!
        val channel = manager.getNotificationChannel(channelId)
        return manager.areNotificationsEnabled() && (channel == null || channel.importance != NotificationManager.IMPORTANCE_NONE)
    }
}

/** The API 28 part of the reply action: it is marked as a reply. */
object ApiFlagsHelper {
    @JvmStatic
    fun configureApi28(builder: Notification.Action.Builder) {
        builder.setSemanticAction(Notification.Action.SEMANTIC_ACTION_REPLY)
    }
}

/** Pairing times out: the owner gets an error with its message and the pairing ends. */
class TimeoutRunnable(private val service: PrivilegeAdbPairingService) : Runnable {
    override fun run() {
        val owner = service.ownerId ?: return
        PrivilegeAdbPairingService.events.emit(ErrorEvent(owner, service.getString(R.string.priv_ui_pairing_timeout), null))
        service.stopPairing()
    }

    companion object {
        /** How long a pairing waits for its code. */
        const val DELAY_MILLIS = 5 * 60_000L
    }
}
