package app.base.core.feature.income.network

import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import java.io.IOException
import okhttp3.ResponseBody

/**
 * Runs the script server's calls off the main thread; an unsuccessful answer fails the Single.
 */
class JsDownloadRepository(private val service: JsDownloadService) {

    /** The index file's text. */
    class ConfigFile(val data: String?)

    fun downloadConfig(filename: String): Single<ConfigFile> =
        Single.fromCallable { ConfigFile(body(service.downloadConfig(filename).execute()).string()) }
            .subscribeOn(Schedulers.io())

    fun downloadFile(filename: String): Single<ResponseBody> =
        Single.fromCallable { body(service.downloadFile(filename).execute()) }
            .subscribeOn(Schedulers.io())

    private fun body(response: retrofit2.Response<ResponseBody>): ResponseBody =
        response.body()?.takeIf { response.isSuccessful }
            ?: throw IOException("Download failed: HTTP ${response.code()}")
}
