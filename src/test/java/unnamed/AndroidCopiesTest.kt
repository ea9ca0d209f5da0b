package unnamed

import android.view.WindowInsets
import androidx.core.graphics.Insets
import androidx.core.view.WindowInsetsCompat
import java.util.concurrent.ThreadLocalRandom
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The copies that read Android: API 30 window insets (androidx.core) and the platform random source. */
@RunWith(RobolectricTestRunner::class)
class AndroidCopiesTest {
    @Test
    fun api30InsetsAnswerCompatTypesFromThePlatformInsets() {
        val platform = WindowInsets.Builder()
            .setInsets(WindowInsets.Type.statusBars(), android.graphics.Insets.of(0, 24, 0, 0))
            .setInsets(WindowInsets.Type.navigationBars(), android.graphics.Insets.of(0, 0, 0, 48))
            .setInsetsIgnoringVisibility(WindowInsets.Type.statusBars(), android.graphics.Insets.of(0, 30, 0, 0))
            .setVisible(WindowInsets.Type.statusBars(), true)
            .setVisible(WindowInsets.Type.ime(), false)
            .build()
        val insets = Api30WindowInsets(WindowInsetsCompat.toWindowInsetsCompat(platform), platform)
        assertEquals(Insets.of(0, 24, 0, 48), insets.getInsetsForType(WindowInsetsCompat.Type.systemBars()))
        assertEquals(Insets.of(0, 24, 0, 0), insets.getInsetsForType(WindowInsetsCompat.Type.statusBars()))
        assertEquals(Insets.of(0, 30, 0, 0), insets.getInsetsIgnoringVisibilityForType(WindowInsetsCompat.Type.statusBars()))
        assertTrue(insets.isVisibleForType(WindowInsetsCompat.Type.statusBars()))
        assertFalse(insets.isVisibleForType(WindowInsetsCompat.Type.ime()))
    }

    @Test
    fun platformRandomAtSdk35IsTheThreadLocalSource() {
        assertTrue(PlatformSupport.platform is ModernRandomSource)
        assertSame(ThreadLocalRandom.current(), PlatformSupport.platform.random)
    }
}
