package au.gov.welsarix.elvinor.uploaddocuments.imaging

import android.content.Context
import android.net.Uri
import app.upload.ImageCompressor
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers

/**
 * Readies a cropped photo for upload: compresses it (at most 1024 x 1024, JPEG) off the main
 * thread and gives the compressed file's uri.
 */
class CropRepository {

    private val compressor = ImageCompressor()

    fun process(context: Context?, uri: Uri): Single<Uri> =
        Single.fromCallable { compressor.compress(context, uri).blockingGet() }
            .subscribeOn(Schedulers.io())
}
