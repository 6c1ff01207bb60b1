package app.main.base.feature.income.update.data

import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import java.net.HttpURLConnection
import java.net.URL

/** The backend's answer to a strings request: its status code and body. */
class StringsResponse(val code: Int, val body: String?)

/** What a strings request gave. */
sealed class StringsResult {
    class Success(val response: StringsResponse) : StringsResult()
    class Error(val error: Throwable?) : StringsResult()
}

/**
 * Reads a flow's native strings from the backend.
 */
class StringsRepository {

    /** GETs [url]; a status other than 200 or a failed connection is an [StringsResult.Error]. */
    fun fetch(url: String): Single<StringsResult> = Single.fromCallable<StringsResult> {
        try {
            val connection = URL(url).openConnection() as HttpURLConnection
            try {
                val code = connection.responseCode
                if (code == HttpURLConnection.HTTP_OK) {
                    StringsResult.Success(StringsResponse(code, connection.inputStream.bufferedReader().use { it.readText() }))
                } else {
                    StringsResult.Error(IllegalStateException("HTTP $code for $url"))
                }
            } finally {
                connection.disconnect()
            }
        } catch (e: java.io.IOException) {
            StringsResult.Error(e)
        }
    }.subscribeOn(Schedulers.io())
}
