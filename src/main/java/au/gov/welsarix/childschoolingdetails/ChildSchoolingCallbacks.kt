/*
 * Exposes three script-callable handlers under CONTEXT, which the activity registers through
 * JSSetup.processAnnotations. One hands the session map back to the script's didGetSessionData.
 * One posts a sticky ReturnToDashboardEvent. One packs its four string arguments into a DLSClaim
 * for a sticky ShowPicSourceEvent aimed at dls_container.
 */
package au.gov.welsarix.childschoolingdetails

import androidx.annotation.Keep
import au.gov.welsarix.elvinor.common.events.ReturnToDashboardEvent
import au.gov.welsarix.elvinor.expressplus.services.dls.events.ShowPicSourceEvent
import au.gov.welsarix.elvinor.dls.model.DLSClaim
import au.gov.welsarix.jscore.JSEngine
import au.gov.welsarix.jscore.model.Session
import au.gov.welsarix.childschoolingdetails.R
import au.gov.welsarix.jscore.annotations.JsAction

/**
 * Callbacks for child schooling details.
 */
@Keep
class ChildSchoolingCallbacks(
    private val sessionMap: Map<String, Any>,
    private val jsEngine: JSEngine,
    private val session: Session
) {

    private val tag: String = "ChildSchoolingCallbacks"

    @JsAction(context = CONTEXT)
    fun onGetSessionData() {
        @Suppress("UNCHECKED_CAST")
        val args = arrayOf(jsEngine.toObject(sessionMap as MutableMap<String, Any>))
        jsEngine.callMethod(CONTEXT, "didGetSessionData", *args)
    }

    @JsAction(context = CONTEXT)
    fun onReturnToDashboard() {
        ReturnToDashboardEvent().postSticky()
    }

    @JsAction(context = CONTEXT)
    fun onStartDls(id: String, taskGuid: String, actionId: String, soaGuid: String) {
        // Arguments map by position: id to claimId, taskGuid to docId, actionId to docCategory and
        // soaGuid to claimGuid.
        ShowPicSourceEvent(R.id.dls_container, true, DLSClaim().apply {
            claimId = id
            docId = taskGuid
            docCategory = actionId
            claimGuid = soaGuid
        }, session).postSticky()
    }
}
