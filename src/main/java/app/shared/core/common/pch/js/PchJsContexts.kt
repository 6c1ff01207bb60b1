package app.shared.core.common.pch.js

import app.shared.core.common.fie.FieJsContext
import au.gov.welsarix.elvinor.common.events.SNAEvent
import au.gov.welsarix.elvinor.expressplus.libs.log.lib.Logger
import au.gov.welsarix.elvinor.pch.model.State

/**
 * Payment choices script contexts: one per signed-in session, created on first use and dropped by
 * clearAll at logout.
 */
object PchJsContexts {

    private var context: PchJsContext? = null

    @JvmStatic
    @Synchronized
    fun current(): PchJsContext = context ?: PchJsContext().also { context = it }

    @JvmStatic
    @Synchronized
    fun clearAll() {
        context = null
    }

    /**
     * The session, flow state and data the payment choices script works from.
     */
    class PchJsContext internal constructor() {

        var sessionData: Map<String, String>? = null
            private set

        var state: State = State.INITIAL
            private set

        /** Incremented each time the state's observables are rebuilt. */
        var observablesVersion = 0
            private set

        @Volatile
        var lastData: String? = null
            private set

        fun setupSession(crn: String, gsk: String, baseUrl: String, systemDate: String,
                         flyUpStartDate: String, flyUpEndDate: String) {
            sessionData = mapOf(
                "crn" to crn, "gsk" to gsk, "baseUrl" to baseUrl, "systemDate" to systemDate,
                "flyUpStartDate" to flyUpStartDate, "flyUpEndDate" to flyUpEndDate)
        }

        fun updateState(state: State) {
            this.state = state
        }

        fun createObservables() {
            observablesVersion++
        }

        fun retrieveData(url: String) {
            FieJsContext.retrieve(url).continueWith { task ->
                if (task.isFaulted || task.isCancelled) {
                    Logger.tag("PchJsContext").exception(task.error, "Failed to retrieve PCH data")
                    SNAEvent(true, false).postSticky()
                } else {
                    lastData = task.result
                }
                null
            }
        }
    }
}
