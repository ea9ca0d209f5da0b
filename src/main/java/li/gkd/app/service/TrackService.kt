package li.gkd.app.service

import android.app.Service
import android.content.Intent
import android.os.IBinder
import kotlinx.coroutines.flow.MutableSharedFlow

/** The service whose [events] tell each collector that a tap was tracked. */
class TrackService : Service() {
    val events = MutableSharedFlow<Unit>(extraBufferCapacity = 16)

    override fun onBind(intent: Intent?): IBinder? = null
}
