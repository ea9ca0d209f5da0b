/*
 * Checks the parts of the app's link to its privileged service with stub binders, continuations
 * and interfaces instead of a live service. A binder is handed to the callback once however often
 * the connection is awaited, and remote calls are forwarded through a parcel adapter to the
 * service interface. Closing unlinks the manager's death recipient once, and the starter's exit
 * codes turn into errors carrying the process output. The last test checks the input validation of
 * the pairing spec and the connection options.
 */
package unnamed

import android.os.Binder
import android.os.IBinder
import android.os.ParcelFileDescriptor
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The app's connection to the privileged service: binder hand-over, remote calls, unlinking, the starter's exit. */
@RunWith(RobolectricTestRunner::class)
class PrivilegeConnectionTest {
    /**
     * A continuation that returns the result it is given, passed wherever the code expects a
     * calling frame.
     */
    private val frame = object : BaseContinuation(null) {
        override fun invokeSuspend(result: Any?) = result
    }

    @Test
    fun binderIsHandedOnOnceAndRemoteCallsReachTheService() = runBlocking {
        val binder = Binder()
        val connected = mutableListOf<IBinder>()
        val connection = BinderConnection(binder) { connected += it }
        // Awaiting twice must still hand the binder on only once.
        connection.await(frame)
        connection.await(frame)
        assertEquals(listOf<IBinder>(binder), connected)

        val service = object : RemoteService {
            override suspend fun execute(command: String, uid: Int, arguments: List<*>, flags: Int, output: ParcelFileDescriptor?) =
                "$command $uid $arguments $flags"
        }
        // Adapter kind 6 forwards the invoke arguments, in order, to execute on the given service.
        val call = ParcelCallAdapter(6, service, RemoteService::class.java, "execute", "execute", 0)
        // The result comes back either directly or through the continuation, and the stub returns
        // the arguments joined by spaces.
        val result = suspendCoroutineUninterceptedOrReturn<Any?> { call.invoke("ls", 2000, listOf("-l"), 1, null, it) }
        assertEquals("ls 2000 [-l] 1", result)
    }

    @Test
    fun closingUnlinksTheManagerDeathRecipientOnce() {
        val unlinked = mutableListOf<IBinder.DeathRecipient>()
        val binder = object : Binder() {
            override fun unlinkToDeath(recipient: IBinder.DeathRecipient, flags: Int): Boolean = unlinked.add(recipient)
        }
        val connection = ManagerConnection().apply { managerDeathRecipient = IBinder.DeathRecipient {} }
        // The AtomicBoolean starts true, and produce unlinks only while it is still set, so the
        // second call unlinks nothing more.
        val close = SwitchSupplier(AtomicBoolean(true), ServiceHandle(), binder, connection)
        close.produce()
        close.produce()
        assertEquals(listOf(connection.managerDeathRecipient), unlinked)
        // Without a recipient the failure is swallowed.
        val flag = AtomicBoolean(true)
        SwitchSupplier(flag, ServiceHandle(), binder, ManagerConnection()).produce()
        // Even when unlinking fails, the flag is still cleared.
        assertFalse(flag.get())
    }

    @Test
    fun starterExitCodesBecomeTheirErrors() = runBlocking {
        val process = object : ProcessState {
            override suspend fun output() = "busy"
        }
        val starter = object : StarterRunner {
            override suspend fun await() = "started"
        }
        // Kind 1 maps the starter's exit code: 0 returns what the starter awaits, 9 raises
        // ProcessStopException and any other code raises WrappedException, and both errors append
        // the process output.
        val exit = ServiceWatchdogCoroutine(1, 0, process, starter)
        assertEquals("started", exit.invoke(0))
        val stop = assertThrows(ProcessStopException::class.java) { runBlocking { exit.invoke(9) } }
        assertEquals("Native starter could not stop the existing Privileged Server: busy", stop.message)
        val other = assertThrows(WrappedException::class.java) { runBlocking { exit.invoke(3) } }
        assertEquals("Native starter exited with code 3: busy", other.message)

        // Retrying passes one attempt fewer, and stops once retrying is no longer wanted.
        val retried = mutableListOf<Int>()
        val state = object : RetryState {
            override val active = MutableStateFlow(true)
        }
        val target = object : RetryTarget {
            override suspend fun retry(attempts: Int) {
                retried += attempts
            }
        }
        // Kind 0 retries with one attempt fewer while active is true: 3 becomes 2, and after
        // active turns false the second call retries nothing.
        ServiceWatchdogCoroutine(0, 3, state, target).invoke(null)
        state.active.value = false
        ServiceWatchdogCoroutine(0, 2, state, target).invoke(null)
        assertEquals(listOf(2), retried)
    }

    @Test
    fun pairingSpecAndConnectionOptionsRejectBadValues() {
        // A blank first argument or an Int.MAX_VALUE second argument is rejected.
        assertThrows(IllegalArgumentException::class.java) { AdbPairingNotificationSpec(" ", 1) }
        assertThrows(IllegalArgumentException::class.java) { AdbPairingNotificationSpec("c", Int.MAX_VALUE) }
        // Port 65536 is out of range and fails.
        assertThrows(RuntimeException::class.java) { PrivilegeAdbConnectionOptions(65536, null, 2) }
        // The options with port 5555, no control and a final argument of 3 compare equal to the
        // options with no port, IF_AVAILABLE and 0.
        assertEquals(PrivilegeAdbConnectionOptions(null, WirelessDebuggingControl.IF_AVAILABLE, 0),
            PrivilegeAdbConnectionOptions(5555, null, 3))
    }
}
