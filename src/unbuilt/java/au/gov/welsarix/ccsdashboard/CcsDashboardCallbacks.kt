/*
 * Exposes native actions to the "dhs-ccs-dashboard" script. One callback answers a session request
 * by dispatching the session map back as a JS object. Each of the others builds a
 * LaunchLibraryEvent, the kind CcsDashboardActivity turns into a library code, and passes it to
 * the bus through e. Enrolment and attendance launches carry the child CRN given by the script.
 */
package au.gov.welsarix.ccsdashboard

import au.gov.welsarix.ccsdashboard.events.LaunchLibraryEvent
import au.gov.welsarix.jscore.JSEngine
import au.gov.welsarix.jscore.annotations.JsCallback

@SuppressWarnings("unused")
class CcsDashboardCallbacks(private val sessionMap: Map<String, Any>,
                            private val jsEngine: JSEngine) {
    @JsCallback(namespace = "dhs-ccs-dashboard")
    fun onGetSessionData() {
        // The map becomes a single JS object, spread as the only argument of didGetSessionData.
        val result = arrayOf<Any>(jsEngine.toObject(sessionMap as MutableMap<String, Any>))
        jsEngine.dispatchAction("dhs-ccs-dashboard", "didGetSessionData", *result)
    }

    @JsCallback(namespace = "dhs-ccs-dashboard")
    fun onLaunchEnrolments(childCrn: String) {
        AppServices.eventBus().e(LaunchLibraryEvent.createLaunchEnrolmentsEvent(childCrn))
    }

    @JsCallback(namespace = "dhs-ccs-dashboard")
    fun onLaunchFie() {
        AppServices.eventBus().e(LaunchLibraryEvent.createLaunchFieEvent())
    }

    @JsCallback(namespace = "dhs-ccs-dashboard")
    fun onLaunchActivityTest() {
        AppServices.eventBus().e(LaunchLibraryEvent.createActivityTestEvent())
    }

    @JsCallback(namespace = "dhs-ccs-dashboard")
    fun onLaunchAttendance(childCrn: String) {
        AppServices.eventBus().e(LaunchLibraryEvent.createAttendanceEvent(childCrn))
    }

    @JsCallback(namespace = "dhs-ccs-dashboard")
    fun onLaunchWithholding() {
        AppServices.eventBus().e(LaunchLibraryEvent.createWithholdingsEvent())
    }
}
