package unnamed

import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class StringResourceTest {
    /** The export's error messages come from the generated accessors' keys and read as the app's texts. */
    @Test
    fun generatedKeysResolveToTheirTexts() {
        assertEquals("无法在下载目录创建文件", ConfigReader.toText(ConfigHolder.dirError.value))
        assertEquals("无法写入下载目录的文件", ConfigReader.toText(ConfigHolder.streamError.value))
    }
}
