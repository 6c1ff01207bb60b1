package app.shared.core.common.fie

import au.gov.welsarix.elvinor.common.events.SNAEvent
import au.gov.welsarix.elvinor.expressplus.libs.log.lib.Logger
import au.gov.welsarix.elvinor.expressplus.libs.network.HttpConnectionManager
import bolts.Task
import java.util.concurrent.Callable

/**
 * The session and data handed to the family income estimate's script. Data retrieval runs in the
 * background; a failed retrieval posts a sticky SNAEvent, as the script can't go on without it.
 */
class FieJsContext private constructor() {

    var sessionData: Map<String, Any>? = null
        private set

    @Volatile
    var lastData: String? = null
        private set

    fun setupSession(crn: String, gsk: String, baseUrl: String, systemDate: Long,
                     isEligibleForPaymentChoice: Boolean, flyUpStartDate: String, flyUpEndDate: String) {
        sessionData = mapOf(
            "crn" to crn, "gsk" to gsk, "baseUrl" to baseUrl, "systemDate" to systemDate,
            "isEligibleForPaymentChoice" to isEligibleForPaymentChoice,
            "flyUpStartDate" to flyUpStartDate, "flyUpEndDate" to flyUpEndDate)
    }

    /** Forgets the session and data of an earlier flow. */
    fun clear() {
        sessionData = null
        lastData = null
    }

    fun retrieveFie(url: String): Task<String> = retrieve(url).continueWith { task ->
        if (task.isFaulted || task.isCancelled) {
            Logger.tag("FieJsContext").exception(task.error, "Failed to retrieve FIE data")
            SNAEvent(true, false).postSticky()
            null
        } else {
            lastData = task.result
            task.result
        }
    }

    companion object {
        private val instance = FieJsContext()

        @JvmStatic
        fun getInstance(): FieJsContext = instance

        internal fun retrieve(url: String): Task<String> = Task.callInBackground(Callable {
            val response = HttpConnectionManager().httpGet2(url)
            if (!response.isSuccess) throw IllegalStateException("Request failed with ${response.statusCode}")
            response.bodyAsString
        })
    }
}
