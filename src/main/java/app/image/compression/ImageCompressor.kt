/*
 * Shrinks a photo to a JPEG in the app's files directory, either on the RxJava io scheduler
 * through compressAsync or directly through compressToUri. The work is wrapped in a Callable so it
 * runs only when the Single is subscribed. createOutputFileName supplies a unique name for the
 * output, and the library's destination directory is set separately to the same directory. On a
 * null context, a Uri with no path or any exception, the original Uri comes back, so callers
 * always get a usable Uri.
 */
package app.image.compression

import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import au.gov.welsarix.elvinor.expressplus.libs.log.lib.Logger
import id.zelory.compressor.Compressor
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.schedulers.Schedulers
import java.io.File
import java.io.IOException
import java.text.NumberFormat
import java.util.Locale
import java.util.concurrent.Callable

class ImageCompressor {

  /**
   * Creates an empty temp file such as "Image<random>.JPEG" in filesDir, marks it for deletion on
   * exit, and returns only its name, not the full path.
   */
  @Throws(IOException::class)
  fun createOutputFileName(context: Context): String {
    val outputFile = File.createTempFile(
        "Image",
        "." + Bitmap.CompressFormat.JPEG.name,
        context.filesDir
    )
    outputFile.deleteOnExit()

    return outputFile.name
  }

  /**
   * With no context, the input Uri is emitted at once without compression.
   */
  fun compressAsync(context: Context?, uri: Uri): Single<Uri> {
    if (context == null) {
      return Single.just(uri)
    }
    return Single
        .fromCallable(
            createCompressCallable(context, uri)
        )
        .subscribeOn(Schedulers.io())
  }

  fun createCompressCallable(context: Context, uri: Uri): Callable<Uri> {
    return Callable { compressToUri(uri, context, this) }
  }

  companion object {
    private const val TAG = "CompressorMedImgCmprssr"
    fun compressToUri(photoUri: Uri, context: Context, compressor: ImageCompressor): Uri {
      try {
        val photoFile = File(photoUri.path ?: return photoUri)

        // Scales the image to fit within 1024 by 1024 and encodes it as a JPEG at quality 80.
        val compressedImageFile = Compressor(context)
            .setMaxWidth(1024)
            .setMaxHeight(1024)
            .setQuality(80)
            .setCompressFormat(Bitmap.CompressFormat.JPEG)
            .setDestinationDirectoryPath(context.filesDir.path)
            .compressToFile(photoFile, compressor.createOutputFileName(context))

        // Locale.ENGLISH makes the logged sizes use comma grouping on every device, for example
        // 1234567 bytes becomes "1,234,567".
        val numberFormat: NumberFormat = NumberFormat.getNumberInstance(Locale.ENGLISH)

        Logger.tag(TAG)
            .debug(
                "Successfully compressed image '${photoUri.path} from " +
                    "${numberFormat.format(photoFile.length())} to " +
                    numberFormat.format(compressedImageFile.length()) + "",
            )

        // Catches every Exception, not only IOException, and returns the original Uri instead.
        return Uri.fromFile(compressedImageFile)
      } catch (e: Exception) {
        // On failure the original image is used.
        Logger.tag(TAG)
            .i(e, "Encountered an IOException while trying to compress image '${photoUri.path}'.")

        return photoUri
      }
    }
  }
}
