package unnamed

import android.content.Context
import android.graphics.PixelFormat
import android.view.View
import android.view.WindowManager
import android.widget.TextView
import li.gkd.app.service.EventService

/** The status lines that the services show on screen, with their text. */
enum class ServiceStatusKind(val text: String) { Status("跳过服务运行中") }

/** Shows and removes the status line of each kind, one window each. */
object StatusLogger {
    private val shown = HashMap<ServiceStatusKind, Pair<WindowManager, View>>()

    /** Shows [kind]'s line from [context] in a window of [type]; [owner] is the service it belongs to. */
    fun add(kind: ServiceStatusKind, context: Context, owner: Any?, type: Int) = show(kind, context, null, type)

    /** Shows [view], or [kind]'s line, in the accessibility service's own window, or over other apps without it. */
    fun attach(kind: ServiceStatusKind, context: Context, view: View?) {
        val service = EventService.instance
        show(kind, service ?: context, view,
            if (service != null) WindowManager.LayoutParams.TYPE_ACCESSIBILITY_OVERLAY else WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY)
    }

    fun remove(kind: ServiceStatusKind, context: Context) {
        shown.remove(kind)?.let { (windows, view) -> windows.removeView(view) }
    }

    private fun show(kind: ServiceStatusKind, context: Context, view: View?, type: Int) {
        remove(kind, context)
        val line = view ?: TextView(context).apply { text = kind.text }
        val windows = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        windows.addView(line, WindowManager.LayoutParams(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT, type,
            WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE or WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE, PixelFormat.TRANSLUCENT))
        shown[kind] = windows to line
    }
}
