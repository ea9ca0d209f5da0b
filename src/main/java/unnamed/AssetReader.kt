package unnamed

import android.content.Context
import java.io.Closeable
import java.io.InputStream

/** Reads the texts of the app's assets; closing it closes what it opened. */
class AssetReader(private val context: Context) : Closeable {
    private val opened = ArrayList<InputStream>()

    fun readText(name: String): String = context.assets.open(name).also { opened += it }.bufferedReader().readText()

    override fun close() = opened.forEach { it.close() }
}
