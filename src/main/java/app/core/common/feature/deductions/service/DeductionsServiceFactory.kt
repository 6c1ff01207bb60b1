package app.core.common.feature.deductions.service

import au.gov.welsarix.elvinor.network.HttpResponse
import au.gov.welsarix.elvinor.network.NetworkClient
import bolts.Task
import java.util.concurrent.Callable

/**
 * Builds the deductions service for a session's base URL. The script names its resources
 * relative to that URL; a full URL is used as it is.
 */
object DeductionsServiceFactory {

    @JvmStatic
    fun getService(baseUrl: String): DeductionsService = HttpDeductionsService(baseUrl)

    private class HttpDeductionsService(private val baseUrl: String) : DeductionsService {

        override fun getSummaryData(url: String) = get(url)
        override fun getHistoricalData(url: String) = get(url)
        override fun getTop5Data(url: String) = get(url)
        override fun getOrgSearchResults(url: String) = get(url)
        override fun getOrgValidationData(url: String) = get(url)

        override fun updateData(url: String, data: String): Task<String> = Task.callInBackground(Callable {
            body(NetworkClient().post(resolve(url), data, mapOf("Content-Type" to "application/json")))
        })

        private fun get(url: String): Task<String> = Task.callInBackground(Callable {
            body(NetworkClient().get(resolve(url)))
        })

        /** A failed response fails the task with its body as the message. */
        private fun body(response: HttpResponse): String {
            if (!response.isSuccess) throw RuntimeException(response.bodyAsString)
            return response.bodyAsString ?: ""
        }

        private fun resolve(url: String): String =
            if (url.startsWith("http://") || url.startsWith("https://")) url else baseUrl.trimEnd('/') + "/" + url.trimStart('/')
    }
}
