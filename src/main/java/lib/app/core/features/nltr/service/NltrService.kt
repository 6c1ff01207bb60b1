package lib.app.core.features.nltr.service

import au.gov.welsarix.elvinor.common.events.DataRetrievalEvent
import au.gov.welsarix.elvinor.expressplus.libs.network.HttpConnectionManager
import au.gov.welsarix.elvinor.network.HttpResponse
import bolts.Task
import java.io.IOException

/**
 * The non-lodgement calls the script asks for, at the addresses it gives: the years to choose
 * from, and the income to retrieve, validate and update. Each answer's text is the task's result;
 * an unsuccessful answer faults the task. Each call tells the activity it is loading until it ends
 * (DataRetrievalEvent: the full-screen progress).
 */
class NltrService(private val connectionManager: HttpConnectionManager) {

    fun retrieveYears(url: String): Task<String?> = loading { body(connectionManager.httpGet2(url)) }

    fun retrieveIncome(url: String, json: String): Task<String?> = post(url, json)

    fun validateIncome(url: String, json: String): Task<String?> = post(url, json)

    fun updateIncome(url: String, json: String): Task<String?> = post(url, json)

    private fun post(url: String, json: String): Task<String?> =
        loading { body(connectionManager.postJsonNoAuth(url, json, HashMap())) }

    private fun loading(call: () -> String?): Task<String?> {
        DataRetrievalEvent(true).postSticky()
        return Task.callInBackground { try { call() } finally { DataRetrievalEvent(false).postSticky() } }
    }

    private fun body(response: HttpResponse): String? {
        if (!response.isSuccess) {
            throw IOException("HTTP ${response.statusCode}")
        }
        return response.bodyAsString
    }
}
