package unnamed

import java.io.File
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter
import li.gkd.app.App

/** Where the app keeps its files: [rootDir] holds the shared snapshots. */
class StorageConfig(@JvmField val rootDir: File) {
    companion object {
        @JvmStatic
        fun get() = StorageConfig(App.instance.filesDir)
    }
}

/** The snapshots of screens that the app keeps under rootDir/shared/snapshot-<id>. */
object SnapshotStore

object PathHelper {
    @JvmStatic
    fun join(parent: File, name: String) = File(parent, name)
}

/** Names exported files: name-time.ext, with -2, -3 … while a name is taken. */
object NameFormatter {
    @JvmField
    val formatter: DateTimeFormatter = DateTimeFormatter.ofPattern("yyyyMMdd-HHmmss")

    @JvmStatic
    fun format(attempt: Int, name: String, extension: String): String {
        val base = name + "-" + LocalDateTime.now().format(formatter) + if (attempt > 1) "-$attempt" else ""
        return if (extension.isEmpty()) base else "$base.$extension"
    }
}

/** Whether Downloads already holds a file of a given name. */
@Suppress("UNUSED_PARAMETER")
class NameExistsChecker(private val resolver: android.content.ContentResolver, kind: Byte) {
    fun transform(name: String): Any = resolver.query(
        android.provider.MediaStore.Downloads.EXTERNAL_CONTENT_URI, arrayOf("_id"), "_display_name = ?", arrayOf(name), null,
    )?.use { it.count > 0 } ?: false
}
