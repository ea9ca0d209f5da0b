/*
 * Runs the status service under Robolectric and checks its foreground notification. start creates
 * the service and delivers one start command; the shadows then expose the notification passed to
 * startForeground, the channel it names and whether the service stopped itself. With notifications
 * allowed, the notification must carry the title string, sit on the status channel, be ongoing and
 * point at this app's package. With notifications disabled, the service shows none and stops
 * itself.
 */
package unnamed

import android.Manifest
import android.app.Notification
import android.app.NotificationManager
import android.content.ComponentName
import android.content.pm.ServiceInfo
import com.youjumpijump.R
import li.gkd.app.service.StatusService
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The status service's foreground notification: shown on its channel with the manifest's type, or the service stops. */
@RunWith(RobolectricTestRunner::class)
class ForegroundNotificationTest {
    private val app = RuntimeEnvironment.getApplication()
    private val manager = app.getSystemService(NotificationManager::class.java)!!

    /**
     * startCommand(0, 1) delivers start id 1 with no flags.
     */
    private fun start() = Robolectric.buildService(StatusService::class.java).create().startCommand(0, 1).get()

    @Test
    fun statusServiceRunsInTheForegroundOnItsChannel() {
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        val service = start()
        val shown = shadowOf(service).lastForegroundNotification
        assertEquals(app.getString(R.string.status_notification_title), shown.extras.getString(Notification.EXTRA_TITLE))
        assertEquals(app.getString(R.string.status_channel_name), manager.getNotificationChannel(shown.channelId).name)
        assertTrue(shown.flags and Notification.FLAG_ONGOING_EVENT != 0)
        // The type it runs with is the one its manifest entry declares.
        val declared = app.packageManager.getServiceInfo(ComponentName(app, StatusService::class.java), 0).foregroundServiceType
        assertEquals(ServiceInfo.FOREGROUND_SERVICE_TYPE_SPECIAL_USE, declared)
        // The service reports that same type at runtime.
        assertEquals(declared, service.foregroundServiceType)
        assertEquals(app.packageName, shadowOf(shown.contentIntent).savedIntent.`package`)
    }

    @Test
    fun withoutNotificationsTheServiceStopsItself() {
        // The permission is still granted, so only the disabled notification setting accounts for
        // the stop.
        shadowOf(manager).setNotificationsEnabled(false)
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        val service = start()
        assertNull(shadowOf(service).lastForegroundNotification)
        assertTrue(shadowOf(service).isStoppedBySelf)
    }
}
