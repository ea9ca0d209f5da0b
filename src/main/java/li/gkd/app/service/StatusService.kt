package li.gkd.app.service

import android.app.Service
import android.content.Intent
import android.os.IBinder
import android.provider.Settings
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import unnamed.ServiceStatusKind
import unnamed.StatusLogger
import unnamed.runStatusTask

/**
 * The service that keeps the status line on screen while it runs (own code). With the
 * accessibility service running and no right to draw over apps, the line goes into the
 * accessibility service's window; else it is drawn over other apps.
 */
class StatusService : Service() {
    private val scope = MainScope()

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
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
