package shared.app.core.data.util.helpers

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import au.gov.welsarix.elvinor.common.context.DHSApplication
import java.io.File

/**
 * Decodes the app's stored pictures.
 */
class BitmapHelper private constructor() {

    /**
     * The picture stored at [path], decoded at 1/[sampleSize] of its size (a mutable bitmap if
     * [mutable]); the drawable [placeholderId] when no picture is stored there.
     */
    fun loadBitmap(path: String, mutable: Boolean, sampleSize: Int, placeholderId: Int): Bitmap {
        val options = BitmapFactory.Options().apply {
            inMutable = mutable
            inSampleSize = sampleSize
        }
        val stored = if (File(path).isFile) BitmapFactory.decodeFile(path, options) else null
        return stored ?: BitmapFactory.decodeResource(DHSApplication.getAppContext().resources, placeholderId, options)
    }

    companion object {
        private val INSTANCE = BitmapHelper()

        @JvmStatic
        fun getInstance(): BitmapHelper = INSTANCE
    }
}
