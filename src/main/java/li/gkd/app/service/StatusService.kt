package li.gkd.app.service

import android.app.Service
import android.content.Intent
import android.content.pm.ServiceInfo
import android.os.IBinder
import android.provider.Settings
import com.youjumpijump.R
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import unnamed.ForegroundNotification
import unnamed.NotificationKey
import unnamed.ServiceStatusKind
import unnamed.StatusLogger
import unnamed.runStatusTask

/**
 * The service that keeps the status line on screen while it runs. With the
 * accessibility service running and no right to draw over apps, the line goes into the
 * accessibility service's window; else it is drawn over other apps. It runs in the foreground
 * with the status notification, and stops when notifications may not be posted.
 */
class StatusService : Service() {
    private val scope = MainScope()

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        val shown = ForegroundNotification(NotificationKey.Status, getString(R.string.status_notification_title),
            getString(R.string.status_notification_text), null, null, 0)
        if (!shown.startForeground(this, ServiceInfo.FOREGROUND_SERVICE_TYPE_SPECIAL_USE)) return START_NOT_STICKY
        val running = EventService.instance != null
        scope.launch { runStatusTask(this@StatusService, Triple(running, running && !Settings.canDrawOverlays(this@StatusService), true)) }
        return START_STICKY
    }

    override fun onDestroy() {
        StatusLogger.remove(ServiceStatusKind.Status, this)
        scope.cancel()
        super.onDestroy()
    }

    override fun onBind(intent: Intent?): IBinder? = null
}
