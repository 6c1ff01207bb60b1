/*
 * Renders PDF pages with the platform PdfRenderer, opened once from a file path. renderPage is
 * synchronized because the renderer allows only one open page at a time, and it closes each page
 * before returning. cleanUp closes the renderer.
 */
package au.gov.welsarix.elvinor.pdf.renderer

import android.annotation.TargetApi
import android.graphics.Bitmap
import android.graphics.pdf.PdfRenderer
import android.os.Build
import android.os.ParcelFileDescriptor
import android.util.Log
import java.io.File
import kotlin.math.roundToInt

class DefaultRenderer @TargetApi(Build.VERSION_CODES.LOLLIPOP)
constructor(fileName: String) : CommonRenderer() {

    /**
     * If PdfRenderer rejects the file, the descriptor is closed here and the error is rethrown; on
     * success the renderer owns the descriptor and closes it along with itself.
     */
    private val pdfRenderer: PdfRenderer =
            ParcelFileDescriptor.open(File(fileName), ParcelFileDescriptor.MODE_READ_ONLY).let { fd ->
                try {
                    android.graphics.pdf.PdfRenderer(fd)
                } catch (ex: Exception) {
                    fd.close()
                    throw ex
                }
            }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    @Synchronized
    override fun renderPage(page: Int, scale: Float): Bitmap {
        val pdfPage = pdfRenderer.openPage(page)
        val bitmap = try {
            val pageBitmap = Bitmap.createBitmap(
                    (pdfPage.width * scale).roundToInt(),
                    Math.round(scale * pdfPage.height),
                    Bitmap.Config.ARGB_8888)
            // Paints the bitmap opaque white first, so transparent page areas come out white.
            pageBitmap.eraseColor(-0x1)
            pdfPage.render(pageBitmap, null, null, PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY)
            pageBitmap
        } finally {
            pdfPage.close()
        }

        return limitToTextureSize(bitmap)
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    override fun cleanUp() {
        // A failure to close is logged and swallowed, so callers of cleanUp do not see it.
        try {
            pdfRenderer.close()
        } catch (ex: Exception) {
            Log.e(TAG, "cleanUp: ", ex)
        }
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    override fun getPageCount(): Int {
        return pdfRenderer.pageCount
    }

    companion object {
        @JvmField
        var TAG = "DefaultRenderer"
    }
}
