/*
 * Renders PDF pages to bitmaps with PdfiumCore. On construction the named file is copied into the
 * app cache, opened read-only and loaded as a document. renderPage and getPageCount then read that
 * document, and cleanUp closes both the document and its descriptor.
 */
package au.gov.welsarix.elvinor.pdf.renderer

import android.content.Context
import android.graphics.Bitmap
import android.os.ParcelFileDescriptor
import com.shockwave.pdfium.PdfDocument
import com.shockwave.pdfium.PdfiumCore
import lib.base.app.common.util.FileUtils
import java.io.File
import java.io.FileInputStream
import kotlin.math.roundToInt

class BeforeLollipopRenderer(
        private val context: Context,
        fileName: String) : CommonRenderer() {

    private val pdfiumCore: PdfiumCore = PdfiumCore(context)

    /**
     * Must stay declared before pdfDocument, because property initializers run in order and a
     * later "= null" would overwrite the descriptor set in the block below.
     */
    private var fileDescriptor: ParcelFileDescriptor? = null

    private val pdfDocument: PdfDocument = run {
        val pdfFile = copyAssetToCache(context, fileName)
        fileDescriptor = ParcelFileDescriptor.open(pdfFile, ParcelFileDescriptor.MODE_READ_ONLY)
        pdfiumCore.newDocument(fileDescriptor)
    }

    /**
     * Bitmap size is page size in points times scale, e.g. a 612x792 page at scale 2 gives
     * 1224x1584 before the texture-size limit.
     */
    override fun renderPage(page: Int, scale: Float): Bitmap {
        pdfiumCore.openPage(pdfDocument, page)
        val pageWidth = pdfiumCore.getPageWidthPoint(pdfDocument, page)
        val pageHeight = pdfiumCore.getPageHeightPoint(pdfDocument, page)
        val scaledWidth = pageWidth * scale
        val scaledHeight = pageHeight * scale
        val bitmap: Bitmap = Bitmap.createBitmap(
                scaledWidth.roundToInt(),
                scaledHeight.roundToInt(),
                Bitmap.Config.ARGB_8888
        )
        // Fills the bitmap with opaque white so that areas the page leaves transparent show as
        // white.
        bitmap.eraseColor(-0x1)
        pdfiumCore.renderPageBitmap(
                pdfDocument, bitmap, page,
                0, 0, scaledWidth.roundToInt(), Math.round(scaledHeight)
        )
        return limitToTextureSize(bitmap)
    }

    override fun cleanUp() {
        pdfiumCore.closeDocument(pdfDocument)
        if (fileDescriptor != null) {
            fileDescriptor!!.close()
        }
    }

    override fun getPageCount(): Int {
        return pdfiumCore.getPageCount(pdfDocument)
    }

    /**
     * Treats assetName as a filesystem path and writes the copy to "<assetName>-pdfview.pdf" under
     * the cache directory, once for each construction.
     */
    fun copyAssetToCache(context: Context, assetName: String): File {
        val file = File(context.cacheDir, "$assetName-pdfview.pdf")

        // If this is in a sub directory, ensure the parent directory exists first
        if (assetName.contains("/")) {
            file.parentFile.mkdirs()
        }

        // Copy the source file into the cache file
        val assetFile: File
        var fileInputStream: FileInputStream? = null

        assetFile = File(assetName)
        fileInputStream = FileInputStream(assetFile)

        FileUtils.copyToFile(fileInputStream, file)
        return file
    }
}
