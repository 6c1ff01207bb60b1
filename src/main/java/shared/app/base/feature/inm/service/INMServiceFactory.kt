package shared.app.base.feature.inm.service

import au.gov.welsarix.elvinor.expressplus.libs.network.HttpConnectionManager
import au.gov.welsarix.elvinor.network.HttpResponse
import bolts.Task
import java.io.IOException

/**
 * Gives the service that makes the income management calls over the app's connection manager, in
 * the background: a fetch is a GET, an update posts the script's JSON. A response that is not a
 * success faults the task.
 */
object INMServiceFactory {

    @JvmStatic
    fun getService(): INMService = object : INMService {
        override fun getSummary(url: String?): Task<String> = retrieve(url)

        override fun getExpensesSummaryData(url: String?): Task<String> = retrieve(url)

        override fun getExpensesHistoryData(url: String?): Task<String> = retrieve(url)

        override fun getOrgValidationData(url: String?): Task<String> = retrieve(url)

        override fun getIMHistory(url: String?): Task<String> = retrieve(url)

        override fun getBasicsCardHistory(url: String?): Task<String> = retrieve(url)

        override fun retrieveOrgSearchResults(url: String?): Task<String> = retrieve(url)

        override fun updateBalanceOnEftposReceipt(url: String?, json: String?): Task<String> = update(url, json)

        override fun transferFunds(url: String?, json: String?): Task<String> = update(url, json)

        override fun updatePaymentData(url: String?, json: String?): Task<String> = update(url, json)
    }

    private fun retrieve(url: String?): Task<String> =
        Task.callInBackground { body(HttpConnectionManager().httpGet2(url.orEmpty())) }

    private fun update(url: String?, json: String?): Task<String> =
        Task.callInBackground { body(HttpConnectionManager().callInternalRestService(url.orEmpty(), json.orEmpty(), null, null)) }

    private fun body(response: HttpResponse): String {
        if (!response.isSuccessful) {
            throw IOException("HTTP " + response.statusCode)
        }
        return response.bodyAsString
    }
}
