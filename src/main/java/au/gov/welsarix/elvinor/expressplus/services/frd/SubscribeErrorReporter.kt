/*
 * Reports an Rx subscription error by logging it under the caller's tag, sending a subscribeError
 * analytics event with the exception's text, logging a fixed SNA message and posting a sticky
 * SNAEvent.
 */
package au.gov.welsarix.elvinor.expressplus.services.frd

import analytics.Analytics
import analytics.AnalyticsHelper
import au.gov.welsarix.elvinor.common.events.SNAEvent
import au.gov.welsarix.elvinor.expressplus.libs.log.lib.Logger

class SubscribeErrorReporter() {
    companion object{
        fun logError (t: Throwable, className: String) {
            Logger.tag(className).i(t, "Received error in rx-subscribe")
            Analytics.trackEvent("subscribeError", mapOf("exception" to t.toString()))
            AnalyticsHelper.logSnaEvent("FutureReportingDatesActivity failed to observe global observable rx")
            SNAEvent().postSticky()
        }
    }
}
