/*
 * Checks three of TypedProvider's kinds under Robolectric: the activation state, the stored ADB
 * key and the shell word for the native starter. The handshake content provider must be created
 * before each test, because it gives these kinds the app context. Activation reads a key file and
 * stays false when that file is missing or holds other bytes. The ADB key is written on first use
 * and read back later, and the starter word is a quoted library path or a thrown error.
 */
package unnamed

import android.content.pm.ApplicationInfo
import java.io.File
import kotlinx.coroutines.flow.StateFlow
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertThrows
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** TypedProvider's privileged-kit kinds: the activation check, the ADB key, the starter's shell word. */
@RunWith(RobolectricTestRunner::class)
class PrivilegeKitKindsTest {
    private val app = RuntimeEnvironment.getApplication()

    /** The app's handshake provider, created on first use of its authority, gives the kit its context. */
    @Before
    fun createProviders() {
        // Acquiring a client for the authority creates the provider; the client itself is not
        // needed and is closed straight away.
        app.contentResolver.acquireContentProviderClient("${app.packageName}.privilege.handshake")!!.close()
    }

    /**
     * Kind 14 gives a StateFlow, and its current value is the activation state.
     */
    private fun activated() = (TypedProvider(14).get() as StateFlow<*>).value

    @Test
    fun unactivatedWithoutTheKeyFileOrWithOtherBytes() {
        val file = (Holders.keyFileStoreLazy.value as KeyFileStore).file
        assertFalse(file.exists())
        assertEquals(false, activated())
        file.parentFile!!.mkdirs()
        // Arbitrary bytes in the key file still leave the state unactivated.
        file.writeBytes(byteArrayOf(1, 2, 3))
        assertEquals(false, activated())
    }

    @Test
    fun adbKeyIsCreatedOnceAndReadBack() {
        val file = File(app.filesDir, ".priv-kit/adbkey")
        // The first get writes the key to .priv-kit/adbkey, and a later get returns the same bytes
        // read back from that file.
        val first = TypedProvider(9).get() as AdbKeyStore
        assertArrayEquals(first.bytes, file.readBytes())
        assertArrayEquals(first.bytes, (TypedProvider(9).get() as AdbKeyStore).bytes)
    }

    @Test
    fun starterWordIsTheExtractedLibraryElseItThrows() {
        val info = app.applicationInfo
        // The apostrophe in the directory name exercises the quoting of the returned shell word.
        val libDir = File(app.filesDir, "lib's").apply { mkdirs() }
        info.nativeLibraryDir = "$libDir/"
        info.sourceDir = File(app.filesDir, "missing.apk").path
        info.splitSourceDirs = null
        // Not extracted, no APK entry and no file: there is nothing to start.
        info.flags = info.flags and ApplicationInfo.FLAG_EXTRACT_NATIVE_LIBS.inv()
        assertThrows(WrappedException::class.java) { TypedProvider(7).get() }
        File(libDir, "libprivkitstarter.so").writeText("")
        info.flags = info.flags or ApplicationInfo.FLAG_EXTRACT_NATIVE_LIBS
        // With extraction on and the library present, the path is wrapped in single quotes, and
        // each apostrophe inside it is written as '\''; lib's becomes lib'\''s.
        assertEquals("'$libDir/libprivkitstarter.so'".replace("'s", "'\\''s"), TypedProvider(7).get())
    }
}
