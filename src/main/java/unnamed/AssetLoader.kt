/*
 * Reads a named asset's text, then closes the reader and drops the text.
 */
package unnamed

import android.content.Context

object AssetLoader {
    suspend fun load(context: Context, name: String) {
        AssetReader(context).use { file ->
            file.readText(name);
        }
    }
}
