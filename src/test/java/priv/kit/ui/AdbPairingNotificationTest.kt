/*
 * Drives the pairing service under Robolectric with a real START intent and then with the
 * PendingIntents its notifications carry, checking both the notification text and the events the
 * service publishes. The @Before collector subscribes on an unconfined dispatcher, so each
 * emission lands in events right away and is visible to the next assertion; @After cancels it.
 * start builds and starts the service, and deliver reuses the same controller, so start has to run
 * before deliver, press or foreground. Button presses are replayed by inflating the remote views
 * of notification 202, clicking one view and forwarding the service intent that the click started.
 */
package priv.kit.ui

import android.app.Notification
import android.app.NotificationManager
import android.content.Intent
import android.os.Bundle
import android.os.Looper
import android.widget.FrameLayout
import com.youjumpijump.R
import java.time.Duration
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ServiceController
import unnamed.ErrorEvent
import unnamed.PairingFailure
import unnamed.StopRequest
import unnamed.SubmitRequest

/** The ADB pairing notification: START, the code by reply and by the digit buttons, STOP, failures. */
@RunWith(RobolectricTestRunner::class)
class AdbPairingNotificationTest {
    private val app = RuntimeEnvironment.getApplication()
    private val manager = app.getSystemService(NotificationManager::class.java)
    private val events = mutableListOf<Any>()
    private lateinit var collector: Job
    private lateinit var controller: ServiceController<PrivilegeAdbPairingService>

    @Before
    fun collect() {
        // Dispatchers.Unconfined runs the collect body in the emitting thread without a later
        // dispatch, so an emission made while deliver runs is already in events when deliver
        // returns.
        collector = CoroutineScope(Dispatchers.Unconfined).launch {
            PrivilegeAdbPairingService.events.flow.collect { events += it }
        }
    }

    @After
    fun stop() = collector.cancel()

    /** START as the owner sends it; it names no notification_id, so the default ids 201/202 serve. */
    private fun start(owner: String = "kit") {
        val intent = Intent(app, PrivilegeAdbPairingService::class.java)
            .setAction("priv.kit.ui.action.START_ADB_PAIRING_NOTIFICATION")
            .putExtra("notification_owner_id", owner)
            .putExtra("notification_channel_id", "priv_ui_adb_pairing")
        // create runs onCreate before the START command, which gets startId 1; controller keeps
        // this one service instance for the rest of the test.
        controller = Robolectric.buildService(PrivilegeAdbPairingService::class.java, intent).create().startCommand(0, 1)
    }

    private fun deliver(intent: Intent) {
        // withIntent swaps the intent on the existing controller, so the running service handles
        // the follow-up as a second start command instead of a fresh instance.
        controller.withIntent(intent).startCommand(0, 2)
    }

    /**
     * Reads the notification last passed to startForeground, whose text and actions change with
     * the pairing state.
     */
    private fun foreground(): Notification = shadowOf(controller.get()).lastForegroundNotification

    private fun text(n: Notification) = n.extras.getCharSequence(Notification.EXTRA_TEXT).toString()

    /** Presses a button of the code-entry notification and hands its intent to the service. */
    private fun press(id: Int) {
        // The content view is a RemoteViews; applying it into a throwaway FrameLayout gives real
        // views whose click fires the button's PendingIntent, and Robolectric records the service
        // intent that this starts.
        val views = shadowOf(manager).getNotification(202).contentView
        views.apply(app, FrameLayout(app)).findViewById<android.view.View>(id)!!.performClick()
        deliver(shadowOf(app).nextStartedService)
    }

    @Test
    fun codeByReplyIsSubmitted() {
        start()
        assertEquals(app.getString(R.string.priv_ui_pairing_search_text), text(foreground()))
        // Index 1 is the reply action; index 0 is the stop action used in stopEndsThePairing.
        val reply = foreground().actions[1]
        // Adds the typed code to a copy of the reply's saved intent under the "pairing_code"
        // RemoteInput key, as the system does for an inline reply, and hands it to the service.
        fun answer(code: String) = deliver(shadowOf(reply.actionIntent).savedIntent.also {
            android.app.RemoteInput.addResultsToIntent(reply.remoteInputs, it, Bundle().apply { putCharSequence("pairing_code", code) })
        })
        // Only six digits make a code; anything else is dropped.
        answer("12345a")
        // Because collection is unconfined, an empty list here shows the service emitted nothing
        // for the rejected code.
        assertTrue(events.isEmpty())
        // Surrounding spaces are trimmed, so " 123456 " is submitted as "123456".
        answer(" 123456 ")
        assertEquals(listOf(SubmitRequest("kit", "123456")), events)
        // Working on it: the reply action is gone.
        assertEquals(app.getString(R.string.priv_ui_pairing_working_text), text(foreground()))
        assertEquals(1, foreground().actions.size)
        // Sends the remaining action, the stop at index 0, so the service ends before the next
        // test.
        deliver(shadowOf(foreground().actions[0].actionIntent).savedIntent)
    }

    @Test
    fun codeByButtonsIsSubmittedOnceAllSixAreSet() {
        start()
        // Two ups on the first place, a left and a down give the asserted text: unset places show
        // _ and the brackets mark the place being edited, here the sixth, holding 9.
        press(R.id.priv_ui_pairing_up)
        press(R.id.priv_ui_pairing_up)
        press(R.id.priv_ui_pairing_left)
        press(R.id.priv_ui_pairing_down)
        assertEquals("1 _ _ _ _ [9]", text(shadowOf(manager).getNotification(202)))
        // With four places still unset, submit emits nothing.
        press(R.id.priv_ui_pairing_submit)
        assertTrue(events.isEmpty())
        // One right moves the cursor from the sixth place back to the first; each of the four
        // right and up pairs then sets places two to five to 0, giving 1, 0, 0, 0, 0, 9.
        press(R.id.priv_ui_pairing_right)
        for (place in 1..4) {
            press(R.id.priv_ui_pairing_right)
            press(R.id.priv_ui_pairing_up)
        }
        press(R.id.priv_ui_pairing_submit)
        assertEquals(listOf(SubmitRequest("kit", "100009")), events)
        deliver(shadowOf(foreground().actions[0].actionIntent).savedIntent)
    }

    @Test
    fun stopEndsThePairing() {
        start()
        deliver(shadowOf(foreground().actions[0].actionIntent).savedIntent)
        assertEquals(listOf(StopRequest("kit")), events)
        // Stop ends everything: the service stopped itself, the code-entry notification is gone
        // and no owner stays active.
        assertTrue(shadowOf(controller.get()).isStoppedBySelf)
        assertNull(shadowOf(manager).getNotification(202))
        assertNull(PrivilegeAdbPairingService.activeOwnerId)
    }

    @Test
    fun notificationsOffAndTimeoutFailWithTheirMessages() {
        // With notifications off, START fails at once with the permission message and a typed
        // failure, and the service stops itself.
        shadowOf(manager).setNotificationsEnabled(false)
        start("a")
        val refused = app.getString(R.string.priv_ui_notification_permission_required)
        assertEquals(listOf(ErrorEvent("a", refused, PairingFailure.NOTIFICATION_PERMISSION_REQUIRED)), events)
        assertTrue(shadowOf(controller.get()).isStoppedBySelf)

        shadowOf(manager).setNotificationsEnabled(true)
        events.clear()
        start("b")
        // Advancing the main looper five minutes fires the pairing timeout; this error carries a
        // null failure kind, unlike the permission case.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(5))
        assertEquals(listOf(ErrorEvent("b", app.getString(R.string.priv_ui_pairing_timeout), null)), events)
        assertNull(shadowOf(manager).getNotification(202))
    }
}
