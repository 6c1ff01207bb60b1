package au.gov.welsarix.lib.sellanor.dashboard

import androidx.annotation.Keep
import au.gov.welsarix.elvinor.common.events.LibraryName
import au.gov.welsarix.elvinor.common.events.StartLibraryActivityEvent
import au.gov.welsarix.elvinor.core.events.LaunchCcmEvent
import au.gov.welsarix.jscore.JSEngine
import au.gov.welsarix.lib.sellanor.dashboard.events.LaunchCcsAddChild
import app.common.core.jsbridge.annotations.JsAction
import app.common.core.childcare.subsidy.events.EventBusHolder
import au.gov.welsarix.elvinor.expressplus.libs.log.lib.Logger

@Keep
class CcsDashboardCallbacks(private val sessionMap: Map<String, Any>, private val jsEngine: JSEngine) {
    companion object {
        private const val TAG = "CcsDashboardCallbacks"
    }

    @JsAction(context = "dhs-ccs-dashboard")
    fun onGetSessionData() {
        // Replies in the same context with the session values converted to a JS object.
        jsEngine.dispatchAction("dhs-ccs-dashboard", "didGetSessionData", jsEngine.toObject(sessionMap as MutableMap<String, Any>))
    }

    @JsAction(context = "dhs-ccs-dashboard")
    fun onLaunchActivityTest() {
        EventBusHolder.holder.get().k(StartLibraryActivityEvent(LibraryName.ACTIVITY_TEST))
    }

    @JsAction(context = "dhs-ccs-dashboard")
    fun onLaunchAddChild(jsClaimId: Any?, jsClaimGuid: Any?) {
        // Values from JS that are not strings become null here instead of throwing. The event is
        // posted even when both ids are null.
        val claimId = jsClaimId as? String
        val claimGuid = jsClaimGuid as? String
        Logger.forTag(TAG).debug("onLaunchAddChild(claimId = '$claimId', claimGuid = '$claimGuid')")
        // Posted sticky, so a subscriber that registers after this call can still receive it.
        LaunchCcsAddChild(claimId, claimGuid).postSticky()
    }

    @JsAction(context = "dhs-ccs-dashboard")
    fun onLaunchAttendance(childCrn: String) =
            EventBusHolder.holder.get().k(StartLibraryActivityEvent(LibraryName.ATTENDANCE).apply { addArg("childCrn", childCrn) })

    @JsAction(context = "dhs-ccs-dashboard")
    fun onLaunchCcm(claimId: Any?) {
        Logger.forTag(TAG).debug("onLaunchCCM('$claimId')")
        val claimIdString: String? = claimId as? String
        // Unlike onLaunchAddChild, a missing or non-string claimId stops here, and nothing is
        // posted.
        if (claimIdString == null) {
            Logger.forTag(TAG).error("The claimId from JavaScript is not a String")
            return
        }

        LaunchCcmEvent(claimIdString).postSticky()
    }


    @JsAction(context = "dhs-ccs-dashboard")
    fun onLaunchChildSchooling(childCrn: String) =
            EventBusHolder.holder.get().k(StartLibraryActivityEvent(LibraryName.CHILD_SCHOOLING_DETAILS).apply { addArg("childCrn", childCrn) })

    @JsAction(context = "dhs-ccs-dashboard")
    fun onLaunchEnrolments(childCrn: String) =
            EventBusHolder.holder.get().k(StartLibraryActivityEvent(LibraryName.ENROLMENTS).apply { addArg("childCrn", childCrn) })

    @JsAction(context = "dhs-ccs-dashboard")
    fun onLaunchFie() =
            EventBusHolder.holder.get().k(StartLibraryActivityEvent(LibraryName.FAMILY_INCOME_ESTIMATE))

    @JsAction(context = "dhs-ccs-dashboard")
    fun onLaunchPaymentBalancing() =
            EventBusHolder.holder.get().k(StartLibraryActivityEvent(LibraryName.PAYMENT_BALANCING))

    @JsAction(context = "dhs-ccs-dashboard")
    fun onLaunchWithholding() =
            EventBusHolder.holder.get().k(StartLibraryActivityEvent(LibraryName.WITHHOLDINGS))
}
