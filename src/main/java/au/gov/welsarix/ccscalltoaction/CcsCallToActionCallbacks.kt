package au.gov.welsarix.ccscalltoaction

import android.util.Log
import au.gov.welsarix.elvinor.expressplus.services.dls.events.ShowPicSourceEvent
import au.gov.welsarix.elvinor.dls.model.DLSClaim
import au.gov.welsarix.jscore.JSEngine
import au.gov.welsarix.jscore.annotations.JsAction

/**
 * This class contains all the @JsAction annotated methods that the CTA code can call into the app.
 */
class CcsCallToActionCallbacks(private val context: CcsCallToActionActivity, private val jsEngine: JSEngine)  {
    private val tag = "CCS_CTA_Callbacks"

    @JsAction(context = "dhs-ccs-cta")
    fun onGetSessionData() {
        Log.d(tag, "onGetSessionData")

        val sessionData = context.sessionMap
        // With no session map, nothing is dispatched and the JS side never receives
        // didGetSessionData.
        if (sessionData != null) {
            jsEngine.dispatchAction("dhs-ccs-cta", "didGetSessionData", jsEngine.toObject(sessionData as MutableMap<String, Any>))
        }
    }

    @JsAction(context = "dhs-ccs-cta")
    fun onStartDls(claimId: String, taskGuid: String, actionId: String, soaGuid: String) {
        Log.d(tag, "onStartDls")

        // The four JS arguments are copied one-to-one onto a new claim for the picture-source
        // event (the claim names them claimId, docId, docCategory and claimGuid).
        val claim = DLSClaim()
        claim.claimId = claimId
        claim.docId = taskGuid
        claim.docCategory = actionId
        claim.claimGuid = soaGuid

        ShowPicSourceEvent(ResourceIds.id.fragmentHolder, true, claim, context.session!!).postSticky()
    }
}
