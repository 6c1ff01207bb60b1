/*
 * Shrinks an image to a JPEG of at most 1024 by 1024 pixels at quality 80 on an I/O thread, and
 * emits the uri of the compressed file. compress wraps the companion's compressImage in a
 * callable. compressImage reads the uri's path as a local file and takes its output name from
 * createTempFileName. Without a context no work is done and the input uri is emitted as is.
 */
package app.upload

import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import au.gov.welsarix.elvinor.expressplus.libs.log.lib.Logger as DhsLogger
import id.zelory.compressor.Compressor
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.schedulers.Schedulers
import java.io.File
import java.text.NumberFormat
import java.util.Locale
import java.util.concurrent.Callable

class ImageCompressor {

    fun compress(context: Context?, uri: Uri): Single<Uri> {
        return if (context == null) {
            Single.just(uri)
        } else {
            Single.fromCallable(createCompressTask(context, uri))
                    .subscribeOn(Schedulers.io())
        }
    }

    private fun createTempFileName(context: Context): String {
        // createTempFile makes an empty, uniquely named file ending in .JPEG in the files
        // directory. Only its name is returned, and the compressed output is given that name in
        // the same directory.
        val tempFile = File.createTempFile("Image", "." + Bitmap.CompressFormat.JPEG.name, context.filesDir)
        tempFile.deleteOnExit()
        return tempFile.name
    }

    private fun createCompressTask(context: Context, uri: Uri): Callable<Uri> {
        return Callable {
            compressImage(uri, context, this@ImageCompressor)
        }
    }

    companion object {
        // Falls back to the original uri when it has no path or compression fails
        private fun compressImage(uri: Uri, context: Context, imageCompressor: ImageCompressor): Uri {
            val fileUri: String = uri.path ?: return uri
            return try {
                val originalFile = File(fileUri)
                val file = Compressor(context)
                        .setMaxWidth(1024)
                        .setMaxHeight(1024)
                        .setQuality(80)
                        .setCompressFormat(Bitmap.CompressFormat.JPEG)
                        .setDestinationDirectoryPath(context.filesDir.path)
                        .compressToFile(originalFile, imageCompressor.createTempFileName(context))
                // The English locale fixes the grouping separator in the log, e.g. 2048000 bytes
                // appears as 2,048,000.
                val numberFormat = NumberFormat.getNumberInstance(Locale.ENGLISH)
                DhsLogger.tag("CompressorMedImgCmprssr").debug("Successfully compressed image '" + uri.path
                        + " from " + numberFormat.format(originalFile.length())
                        + " to " + numberFormat.format(file.length()))
                Uri.fromFile(file)
            } catch (e: Exception) {
                DhsLogger.tag("CompressorMedImgCmprssr").error(e,
                        "Encountered an IOException while trying to compress image '" + uri.path + "'.")
                uri
            }
        }
    }

}
