/*
 * Builds a PDF from image files, one image per page, and reads text back out of stored PDFs.
 * createPdf hands the list to createPdfFile on the given dispatcher. There, each path goes through
 * loadRotatedBitmap, which applies the EXIF rotation, and then scaleToPage, which fits the image
 * to 595 by 842 points; the result is drawn onto a page sized to the scaled bitmap. getPdfText
 * decrypts a stored file into a Temp copy, loads it with b_2.f and extracts its text. Results are
 * kept in textCache, which lives as long as the object and is shared by every caller.
 */
package au.gov.welsarix.elvinor.expressplus.services.dls.utils

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import android.graphics.pdf.PdfDocument

import au.gov.welsarix.elvinor.expressplus.libs.common.utils.FileUtils
import au.gov.welsarix.elvinor.expressplus.libs.log.lib.DhsLogger

import exif.ExifUtils

import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.util.ArrayList

import kotlin.math.min

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

import yh.b_2

object PDFUtils {

    private val TAG = PDFUtils::class.java.simpleName
    /**
     * Maps a source path to its extracted text. Only successful extractions are stored and entries
     * are never removed, so a file changed under the same path still returns its first text.
     */
    private val textCache = mutableMapOf<String, String>()

    // Scales the image down to fit an A4 page (595 x 842 points)
    private fun scaleToPage(file: String): Bitmap {
        val r = loadRotatedBitmap(file)

        val w = r.width
        val h = r.height

        // The smaller ratio keeps the aspect ratio while fitting both sides: 3000x4000 gives
        // min(0.198, 0.2105) = 0.198, so 595x793. Small images are enlarged the same way, with
        // 300x400 also becoming 595x793.
        val scalingRatio = min(595f / w, 842f / h)
        val rWidth = (w * scalingRatio).toInt()
        val rHeight = (h * scalingRatio).toInt()
        val s = Bitmap.createScaledBitmap(r, rWidth, rHeight, false)
        r.recycle()
        return s
    }

    suspend fun createPdf(
        files: ArrayList<String?>?,
        outputFileName: String,
        keepFiles: Boolean,
        ioDispatcher: CoroutineDispatcher
    ): Boolean {
        DhsLogger.tag(TAG).debug("Files to be merged : " + files)

        // The images are deleted afterwards whether or not the PDF was written.
        val success = createPdfFile(outputFileName, files, ioDispatcher)

        if (!keepFiles && files != null) {
            for (imgPath in files) {
                if (imgPath != null) {
                    val imgFile = File(imgPath)
                    if (imgFile.exists()) {
                        DhsLogger.tag(TAG).debug("Deleting file $imgPath")
                        imgFile.delete()
                    }
                }
            }
        }

        return success
    }

    private suspend fun createPdfFile(
        pdfFileName: String,
        imgList: ArrayList<String?>?,
        ioDispatcher: CoroutineDispatcher
    ) =
        withContext(ioDispatcher) {
            var shouldCreate = false
            val doc = PdfDocument()

            try {
                if (imgList != null) {
                    // Page numbers follow list positions, so a null entry still uses up a number:
                    // [a, null, b] gives pages 1 and 3.
                    var counter = 1
                    for (imgPath in imgList) {
                        if (imgPath != null) {
                            val originalBitmap = scaleToPage(imgPath)

                            val pageInfo =
                                PdfDocument.PageInfo.Builder(
                                    originalBitmap.width,
                                    originalBitmap.height,
                                    counter
                                ).create()
                            val page = doc.startPage(pageInfo)
                            val canvas = page.canvas
                            canvas.drawBitmap(originalBitmap, 0f, 0f, null)
                            doc.finishPage(page)
                            // Stays false when the list is null or every entry is null; the empty
                            // document is still written, but the call reports failure.
                            shouldCreate = true
                        }
                        counter++
                    }
                }

                FileOutputStream(pdfFileName).use { doc.writeTo(it) }
            } catch (e: IOException) {
                // An image that cannot be loaded fails the whole PDF rather than leaving out its page.
                DhsLogger.tag(TAG).errorWithStack(e, "Unable to create PDF")
                // The finally block still closes the document before this value reaches the
                // caller.
                return@withContext false
            } finally {
                doc.close()
            }

            // Size is logged in whole kilobytes through integer division.
            DhsLogger.tag(TAG).debug("save pas PDF size: " + File(pdfFileName).length() / 1024)

            return@withContext shouldCreate
        }

    @Throws(IOException::class)
    private fun extractText(doc: b_2?): String {
        // A null document yields an empty string, as does a null result from g0.
        val text = if (doc != null) ki.b_2().g0(doc) else null

        return text ?: ""
    }

    suspend fun getPdfText(
        context: Context,
        file: String,
        ioDispatcher: CoroutineDispatcher
    ) =
        withContext(ioDispatcher) {
            DhsLogger.tag(TAG).wtf("getPdfText() called for $file")

            var text: String? = null

            // Only paths with a successful extraction hit the cache, so failed paths are retried
            // on every call.
            if (!textCache.containsKey(file)) {
                var pdfDocument: b_2? = null
                var decryptedFile: File? = null

                try {
                    // The file needs to be decrypted first
                    val fileUtils = FileUtils.getInstance()
                    val decryptPath = fileUtils.createFilePath(context, FileUtils.Folder.Temp)
                    decryptedFile = File(decryptPath)
                    DhsLogger.tag(TAG).info("getPdfText() - decrypting file...")
                    fileUtils.copyFile(
                        srcPath = file, dstPath = decryptPath, decrypt = true, delLstSrcFile = false
                    )

                    val pdfFile = File(decryptPath)
                    DhsLogger.tag(TAG).info("getPdfText() - file decrypted. Loading PDDocument...")
                    pdfDocument = b_2.f(pdfFile)

                    DhsLogger.tag(TAG).info("getPdfText() - PDDocument loaded. Grabbing content...")
                    text = extractText(pdfDocument)

                    textCache[file] = text
                } catch (e: Exception) {
                    DhsLogger.tag(TAG).errorWithStack(e, "Error extracting text from PDF")
                } finally {
                    pdfDocument?.close()
                    // The decrypted copy is removed on both success and failure, so it never
                    // outlives the call.
                    decryptedFile?.delete()
                }
            } else {
                text = textCache[file]
            }

            DhsLogger.tag(TAG).info("getPdfText() - finished loading PDF content")

            // Failures and null text both come back as an empty string, so callers cannot tell
            // them apart from a PDF with no text.
            text ?: ""
        }

    fun calculateMaxPicCount(sampleFile: String, maxSize: Long): Int {
        val tmpSize = File(sampleFile).length()
        // Integer division rounds down: a maxSize of 10000000 with a 2500001-byte sample gives 3.
        val res = (maxSize / tmpSize).toInt()
        DhsLogger.tag(TAG)
            .debug(String.format("Max Pics count : %1\$s, derived from %2\$s / %3\$s", res, maxSize, tmpSize))
        return res
    }

    private fun loadRotatedBitmap(file: String): Bitmap {
        // A file that BitmapFactory cannot decode becomes an IOException, which createPdfFile
        // turns into a false result.
        val bitmap = BitmapFactory.decodeFile(file) ?: throw IOException("Unable to decode image $file")

        // A missing EXIF interface counts as no rotation.
        val rotationDegrees = ExifUtils.getExifInterface(file)?.rotationDegrees ?: 0
        if (rotationDegrees == 0) {
            return bitmap
        }

        val w = bitmap.width
        val h = bitmap.height

        val matrix = Matrix()
        matrix.postRotate(rotationDegrees.toFloat())

        // The output takes the rotated bounds, so a 4000x3000 image turned 90 degrees comes back
        // as 3000x4000 before scaleToPage fits it.
        val rBitmap = Bitmap.createBitmap(bitmap, 0, 0, w, h, matrix, true)
        bitmap.recycle()
        return rBitmap
    }
}
