/*
 * Event carrying a list of NextStep lists alongside a separate list of loading flags, and it logs
 * those flags each time one is created.
 */
package au.gov.welsarix.elvinor.ccm.events

import au.gov.welsarix.elvinor.ccm.model.NextStep
import au.gov.welsarix.elvinor.common.events.Event
import au.gov.welsarix.elvinor.expressplus.libs.log.lib.Logger

class NextStepsChangedEvent : Event {

    companion object {
        const val TAG = "NextStepsChangedEvent"
    }

    constructor(nextSteps: List<List<NextStep>>, loading: List<Boolean>) : super() {
        this.nextSteps = nextSteps
        this.loading = loading
        // Writes the loading flags as bracketed text, such as [true, false], under this TAG;
        // nextSteps is not logged.
        Logger.getLogger(TAG).log("NextStepsChangedEvent: " + loading.toTypedArray().contentToString())
    }

    val nextSteps: List<List<NextStep>>
    val loading: List<Boolean>
}
