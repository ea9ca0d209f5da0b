package unnamed

import android.app.UiAutomation
import android.os.HandlerThread
import android.os.Looper
import java.lang.reflect.Proxy
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The automation service's shutdown: the UiAutomation's callback thread is stopped and let go. */
@RunWith(RobolectricTestRunner::class)
class UiAutomationShutdownTest {
    @Test
    fun quitRemoteCallbackThreadStopsTheThreadAndClearsTheField() {
        // UiAutomation wants a connection; the shutdown never calls it.
        val connectionType = Class.forName("android.app.IUiAutomationConnection")
        val connection = Proxy.newProxyInstance(connectionType.classLoader, arrayOf(connectionType)) { _, _, _ -> null }
        val constructor = UiAutomation::class.java.getConstructor(Looper::class.java, connectionType)
        val automation = constructor.newInstance(Looper.getMainLooper(), connection)
        val field = UiAutomation::class.java.getDeclaredField("mRemoteCallbackThread").apply { isAccessible = true }
        val thread = HandlerThread("UiAutomation").apply { start() }
        field.set(automation, thread)

        UiAutomationHelper.quitRemoteCallbackThread(automation)

        thread.join(5_000)
        assertFalse(thread.isAlive)
        assertNull(field.get(automation))
        // A second shutdown finds no thread and goes on.
        UiAutomationHelper.quitRemoteCallbackThread(automation)
        assertNull(field.get(automation))
    }
}
