package au.gov.welsarix.elvinor.pdf.renderer

import android.graphics.Bitmap
import android.opengl.GLES10

abstract class CommonRenderer : RendererInterface {

    val tag: String = javaClass.simpleName

    companion object {
        /**
         * The limit is queried on every access. A zero result is retried once, then falls back to
         * 2048.
         */
        val maxTextureSize: Int
            get() {
                val maxSize = IntArray(1)
                GLES10.glGetIntegerv(GLES10.GL_MAX_TEXTURE_SIZE, maxSize, 0)

                if (maxSize[0] == 0) {
                    GLES10.glGetIntegerv(GLES10.GL_MAX_TEXTURE_SIZE, maxSize, 0)
                }

                if (maxSize[0] == 0) {
                    return 2048
                }

                return maxSize[0]
            }
    }

    // Scales the bitmap down when a side reaches the maximum OpenGL texture size
    fun limitToTextureSize(bitmapBeforeScale: Bitmap): Bitmap {
        val maxTextureSize = maxTextureSize
        val height = bitmapBeforeScale.height
        val width = bitmapBeforeScale.width
        // Both sides are scaled by the same factor, so the aspect ratio is kept. With a 2048 limit,
        // 3000x1000 becomes 2048x682. A side equal to the limit also triggers a rescale.
        val heightExceeds = height >= maxTextureSize
        val widthExceeds = width >= maxTextureSize
        if (heightExceeds || widthExceeds) {
            val scale = minOf(maxTextureSize.toFloat() / width, maxTextureSize.toFloat() / height)
            val newBitmap: Bitmap = Bitmap.createScaledBitmap(
                    bitmapBeforeScale,
                    (width * scale).toInt().coerceAtLeast(1),
                    (height * scale).toInt().coerceAtLeast(1), true
            )
            // The input is recycled, so callers must use only the returned bitmap.
            bitmapBeforeScale.recycle()
            return newBitmap
        }
        return bitmapBeforeScale
    }
}
