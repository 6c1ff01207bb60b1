/*
 * Builds a multi-page PDF from image file paths, one image per page, on a Bolts background task.
 * createPDF runs writeDocument off the calling thread, then a continuation deletes the source
 * images if asked and rethrows any failure so the returned task faults. writeDocument opens an
 * iText Document over a file stream and calls addImagePage for each non-null path in list order.
 * addImagePage reads EXIF orientation through getExifRotation, swaps dimensions for quarter turns,
 * shrinks oversize images and centres each in a borderless one-cell table filling the page.
 */
package au.gov.welsarix.elvinor.pdf

import android.media.ExifInterface
import android.os.Build
import android.util.Log
import au.gov.welsarix.elvinor.expressplus.libs.log.lib.Logger
import bolts.Task
import com.itextpdf.text.Document
import com.itextpdf.text.Element
import com.itextpdf.text.Image
import com.itextpdf.text.Rectangle
import com.itextpdf.text.pdf.PdfPCell
import com.itextpdf.text.pdf.PdfPTable
import com.itextpdf.text.pdf.PdfWriter
import java.io.File
import java.io.FileOutputStream
import java.io.IOException

/**
 * PDF utilities helper class
 */
class PDFUtils {

    companion object {
        const val TAG = "PDFUtills"
    }


    /**
     * A null list writes no image pages and deletes nothing; the returned task completes with a
     * null result or faults with the writing error.
     */
    fun createPDF(files: ArrayList<String>?, outputFileName: String, pageSize: Rectangle, keepFiles: Boolean): Task<Void> {
        Logger.tag(TAG).debug("Files to be merged : $files")

        return Task.callInBackground<Void> {
            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.KITKAT) {
                writeDocument(outputFileName, files, pageSize)
            } else {
                writeDocument(outputFileName, files, pageSize)
            }
        }.continueWith<Void> { task ->
            // source images are removed whether or not the PDF was written
            if (!keepFiles) {
                // Only paths that still exist are deleted, and the result of delete is ignored, so
                // a file that cannot be removed is silently left behind.
                files?.forEach { path ->
                    val file = File(path)
                    if (file.exists()) {
                        Logger.tag(TAG).debug("Deleting file $path")
                        file.delete()
                    }
                }
            }
            // Rethrowing inside continueWith makes the task returned by createPDF fault, so
            // callers see the error after the deletion step has run.
            if (task.isFaulted || task.isCancelled) {
                Log.e(TAG, "Failed to create PDF.", task.error)
                throw task.error
            }
            null
        }
    }

    /**
     * create a PDF from the supplied image paths
     */
    fun writeDocument(outputFileName: String, files: ArrayList<String>?, pageSize: Rectangle): Void? {
        val doc = File(outputFileName)
        // createNewFile does nothing if the file already exists, and FileOutputStream then
        // truncates it, so an earlier PDF at the same path is overwritten.
        doc.createNewFile()
        val documents = Document(pageSize)
        var out: FileOutputStream? = null
        try {
            out = FileOutputStream(doc)
            // The writer must be bound before open so it records the content; setMargins after
            // open takes effect from the next newPage, which addImagePage calls before each image.
            val writer = PdfWriter.getInstance(documents, out)
            documents.addAuthor("Example Agency")
            documents.addCreationDate()
            documents.open()
            documents.setMargins(0f, 0f, 0f, 0f)

            // The index still advances over null entries, so page titles follow list position: the
            // third path is titled "Page 3".
            files?.forEachIndexed { index, filePath ->
                filePath?.let {
                    addImagePage(filePath, documents, index + 1, pageSize)
                }
            }

            // Closing the document finishes the PDF content before the writer is flushed and
            // closed.
            documents.close()
            writer.flush()
            writer.close()
        } catch (e: Exception) {
            // Failures inside this block are logged and rethrown, so the task faults.
            Logger.tag(TAG).error(e,"PdfWriter.getInstance  ia failed.", e)
            throw e
        } finally {
            // The stream is closed on both success and failure.
            out?.close()
        }

        return null
    }

    /**
     * use EXIF to get image rotation
     */
    fun getExifRotation(uri: String): Int {
        val imgFile = File(uri)
        var rotation = 0
        try {
            val exif: ExifInterface
            exif = ExifInterface(imgFile.absolutePath)
            val orientation = exif.getAttributeInt(
                    ExifInterface.TAG_ORIENTATION,
                    ExifInterface.ORIENTATION_UNDEFINED)
            // Orientation 90 maps to 270 and 270 maps to 90, 180 stays 180; any other value,
            // including undefined or mirrored orientations, leaves rotation at 0.
            when (orientation) {
                ExifInterface.ORIENTATION_ROTATE_90 -> rotation = 270
                ExifInterface.ORIENTATION_ROTATE_180 -> rotation = 180
                ExifInterface.ORIENTATION_ROTATE_270 -> rotation = 90
            }
        } catch (e: IOException) {
            // An unreadable file is logged and treated as unrotated rather than failing the page.
            Logger.tag(TAG).error(e, "Error getting Exif data")
        }

        return rotation
    }

    /**
     * Calculate the max number of images we can store based on the size
     * of the supplied sample file
     */
    fun calculateMaxPicCount(sampleFile: String, maxSize: Long): Int {
        val length = File(sampleFile).length()
        // Long division truncates: a 10,000,000-byte limit with a 3,000,000-byte sample gives 3. A
        // missing or empty sample has length 0, and the division then throws ArithmeticException.
        val maxPics = (maxSize / length).toInt()

        String.format("Max Pics count : %1\$s, derived from %2\$s / %3\$s", maxPics, maxSize, length)

        return maxPics
    }

    /**
     * add the image to a PDF page
     */
    fun addImagePage(imagePath: String, document: Document, index: Int, pageSize: Rectangle) {
        Logger.tag(TAG).debug("Merging Uri $imagePath")

        // Starting a new page before each image keeps one image per page.
        document.newPage()
        document.addTitle("Page $index")
        val image = Image.getInstance(imagePath)
        image.setAlignment(0)

        var width = image.width
        var height = image.height

        //calculate image rotation from Exif data, and rotate if required
        val rotation = getExifRotation(imagePath)
        image.setRotationDegrees(rotation.toFloat())

        Logger.tag(TAG).debug("call: Image resolution: $width x $height, rotation: $rotation")
        // Swaps width and height without a temporary: 4000 x 3000 at 90 becomes width 7000, height
        // 4000, then width 3000, giving 3000 x 4000.
        if (rotation == 90 || rotation == 270) {
            width += height
            height = width - height
            width -= height
            Logger.tag(TAG).debug("call: Image resolution after rotation: $width x $height, rotation: $rotation")

        }

        // Only oversize images are scaled, keeping their aspect ratio; smaller ones keep their
        // native size.
        if (width > pageSize.width || height > pageSize.height) {

            //largest dimension, need to scale to fit
            image.scaleToFit(pageSize.width, pageSize.height)

        }

        val imgTable = PdfPTable(1)
        imgTable.setWidthPercentage(100f)
        imgTable.setSpacingBefore(0f)
        imgTable.setSpacingAfter(0f)

        val cell = PdfPCell(image)
        // The fixed height sits just under the page height, so the single row fits on the
        // zero-margin page.
        cell.setFixedHeight(pageSize.height - 0.01f)

        cell.disableBorderSide(Rectangle.LEFT)
        cell.disableBorderSide(Rectangle.RIGHT)
        cell.disableBorderSide(Rectangle.TOP)
        cell.disableBorderSide(Rectangle.BOTTOM)
        cell.setHorizontalAlignment(Element.ALIGN_CENTER)
        cell.setVerticalAlignment(Element.ALIGN_MIDDLE)

        imgTable.addCell(cell)

        document.add(imgTable)
    }


}
