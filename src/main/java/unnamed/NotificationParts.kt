package unnamed

/*
 * The parts of the foreground status notification that ForegroundNotification names.
 */

import android.Manifest
import android.app.Notification
import android.app.PendingIntent
import android.app.Service
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.util.Log
import androidx.core.app.NotificationChannelCompat
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.core.app.ServiceCompat
import androidx.core.content.ContextCompat
import com.youjumpijump.R

/** A notification the app posts: its id, texts, the uri opened on a tap, its owner, ongoing (isSelected), auto-cancel (isEnabled). */
interface Item {
    val id: Int
    val title: String
    val text: String?
    val name2: String?
    val owner: Parent
    val kind: ServiceToStop?
    val isSelected: Boolean
    val isEnabled: Boolean
}

/** One entry per notification the app posts: its id and its channel. */
enum class NotificationKey(@JvmField val id: Byte, @JvmField val channelId: String, @JvmField val channelName: Int) {
    Status(1, "status", R.string.status_channel_name),
}

/** What posts a notification. */
enum class Parent { Service }

/** The service a notification stops. */
data class ServiceToStop(@JvmField val service: Class<out Service>)

/** Whether the app may post notifications, and the building of a ForegroundNotification on its channel. */
object NotificationSupport {
    @JvmStatic
    fun canPost(context: Context): Boolean =
        NotificationManagerCompat.from(context).areNotificationsEnabled() && (Build.VERSION.SDK_INT < 33 ||
            ContextCompat.checkSelfPermission(context, Manifest.permission.POST_NOTIFICATIONS) == PackageManager.PERMISSION_GRANTED)

    @JvmStatic
    fun build(item: ForegroundNotification): Notification {
        val context = AppHolder.getApp()
        val key = item.key
        val manager = NotificationManagerCompat.from(context)
        if (manager.getNotificationChannel(key.channelId) == null) {
            manager.createNotificationChannel(NotificationChannelCompat.Builder(key.channelId, NotificationManagerCompat.IMPORTANCE_LOW)
                .setName(context.getString(key.channelName)).build())
        }
        val open = context.packageManager.getLaunchIntentForPackage(context.packageName) ?: Intent().setPackage(context.packageName)
        item.name2?.let { open.data = Uri.parse(it) }
        return NotificationCompat.Builder(context, key.channelId)
            .setSmallIcon(android.R.drawable.ic_dialog_info)
            .setContentTitle(item.title)
            .setContentText(item.text)
            .setOngoing(item.isSelected)
            .setAutoCancel(item.isEnabled)
            .setContentIntent(PendingIntent.getActivity(context, item.id, open, PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT))
            .build()
    }
}

/** Starts a service in the foreground with a foreground-service type: from API 34 and from 29. */
object ForegroundStart {
    @JvmStatic
    fun startFromApi29(service: Service, id: Int, notification: Notification, type: Int) =
        ServiceCompat.startForeground(service, id, notification, type)

    @JvmStatic
    fun startFromApi34(service: Service, id: Int, notification: Notification, type: Int) = startFromApi29(service, id, notification, type)
}

/** The app's log: the message parts (a Throwable last is logged with its trace) and where they come from. */
object AppLog {
    @JvmStatic
    fun log(parts: Array<Any?>, callSite: String, file: String) {
        Log.w(file, parts.joinToString(" ") + " at " + callSite, parts.lastOrNull() as? Throwable)
    }
}
