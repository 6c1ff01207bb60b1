package shared.core.common.ui.util.files

import android.content.Context
import java.io.File
import java.io.IOException

/**
 * Gives asset files a path on disk, for APIs that read only from files.
 */
class AssetFileHelper {
    companion object {
        /**
         * Copies the asset into the cache folder on first use and returns the copy's path. Throws
         * IOException when the asset can't be read or copied.
         */
        @Throws(IOException::class)
        fun getAssetFilePath(context: Context, assetName: String): String {
            val file = File(context.cacheDir, assetName)
            if (!file.exists()) {
                file.parentFile?.mkdirs()
                try {
                    context.assets.open(assetName).use { input -> file.outputStream().use { input.copyTo(it) } }
                } catch (e: Exception) {
                    file.delete()
                    throw e
                }
            }
            return file.absolutePath
        }
    }
}
