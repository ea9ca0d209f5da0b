package unnamed

import android.os.Binder
import android.os.SystemClock
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertThrows
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import priv.kit.core.internal.server.PrivilegeServerMain

/** The privileged helper's launch: class path, launch command, the handshake through the provider, the server's state. */
@RunWith(RobolectricTestRunner::class)
class PrivilegeLaunchTest {
    private val app = RuntimeEnvironment.getApplication()

    /** Android creates the app's providers as it starts; Robolectric does so on first use of the authority. */
    @Before
    fun createProviders() {
        app.contentResolver.acquireContentProviderClient("${app.packageName}.privilege.handshake")!!.close()
    }

    /** The helper's side of the handshake: ServerTaskLambda kind 6 calls the app's provider with the token. */
    private fun claim(token: String) =
        ServerTaskLambda(2, HandshakeClient(), HandshakeClient::class.java, "claim", "claim", 0, 6)
            .invoke(RuntimeConfig(app.packageName, 0, 0L, false), token)

    @Test
    fun launchCommandCarriesTheCorrelationIdThatTheHelperClaims() {
        // The provider, created at the app's start, gave the runtime its context.
        assertSame(app, PrivilegeRuntime.context)
        app.applicationInfo.splitSourceDirs = arrayOf("/b/split_b.apk", "/a/split_a.apk")
        assertEquals("${app.applicationInfo.sourceDir}:/a/split_a.apk:/b/split_b.apk", PrivilegeHelper.buildClasspath())

        val state = LaunchHandshake.handshakeState
        val token = LaunchHandshake.beginClientStart(ClientStartRequest(state.version))!!
        // One launch at a time, and a request made against an older state is refused.
        assertNull(LaunchHandshake.beginClientStart(ClientStartRequest(state.version)))
        val correlation = LaunchHandshake.claimCorrelation(token)!!
        val command = PrivilegeHelper.buildLaunchArguments("app_process / Main", correlation.id, File("/data/crash"), 0)
        assertEquals("PRIV_KIT_LAUNCH_CORRELATION_ID='${correlation.id}' PRIV_KIT_CRASH_LOG_DIRECTORY='/data/crash' app_process / Main", command)
        token.finish(token.id)
        assertNull(state.activeHandshakeId)

        assertNull(claim("another"))
        assertNotNull(claim(correlation.id))
        // A launch is claimed once; then nothing is in flight and a new launch may begin.
        assertNull(claim(correlation.id))
        assertEquals(0, state.inFlight)
        assertNull(LaunchHandshake.beginClientStart(ClientStartRequest(state.version - 1)))
        assertNotNull(LaunchHandshake.beginClientStart(ClientStartRequest(state.version)))
    }

    @Test
    fun launchCommandPrefixesFollowUserIdFlagsAndQuoting() {
        app.applicationInfo.uid = 1010123
        assertEquals("PRIV_KIT_OWNER_USER_ID=10 PRIV_KIT_LAUNCH_CORRELATION_ID='it'\\''s' run",
            PrivilegeHelper.buildLaunchArguments("run", "it's", File("/data/crash"), 8))
        assertEquals("PRIV_KIT_OWNER_USER_ID=10 run", PrivilegeHelper.buildLaunchArguments("run", " ", null, 0))
        PrivilegeRuntime.context = null
        assertThrows(WrappedException::class.java) { PrivilegeHelper.buildClasspath() }
        PrivilegeRuntime.context = app
    }

    @Test
    fun serverKeepsAConfigUpdateUntilItHasAConfigAndPreparesTheOwnerRestart() {
        val server = PrivilegeServerMain()
        val update = ServerTaskLambda(2, server, PrivilegeServerMain::class.java, "update", "update", 0, 4)
        update.invoke(3000L, true)
        assertEquals(RuntimeConfigUpdate(3000L, true), PrivilegeServerMain.pendingConfigUpdate)

        PrivilegeServerMain.runtimeConfig = RuntimeConfig("p", 0, 0L, false)
        PrivilegeServerMain.ownerBinder = Binder()
        update.invoke(3000L, true)
        assertEquals(RuntimeConfig("p", 0, 3000L, true), PrivilegeServerMain.runtimeConfig)
        assertEquals(SystemClock.elapsedRealtime(), PrivilegeServerMain.reconnectState.activeReconnectEnabledAt)

        val restart = ServerTaskLambda(2, server, PrivilegeServerMain::class.java, "restart", "restart", 0, 5)
        restart.invoke(60_000L, 42)
        assertEquals(OwnerRestart(PrivilegeServerMain.ownerBinder, 42, SystemClock.elapsedRealtime() + 5000L, 60_000L),
            PrivilegeServerMain.ownerMonitor.pendingRestart)
        assertThrows(IllegalArgumentException::class.java) { restart.invoke(60_000L, 0) }
    }
}
