/*
 * Handles callbacks tagged with the "dhs-child-schooling" context and turns each into one app
 * action. One action converts the held session map into a script object and passes it back through
 * the JSEngine, one posts a sticky return-to-dashboard event, and one posts a sticky
 * picture-source event carrying a DLSClaim built from four caller-supplied identifiers. Apart from
 * a log tag, the class holds only the values given to its constructor.
 */
package au.gov.welsarix.elvinor.expressplus.services.childschoolingdetails

import androidx.annotation.Keep
import app.annotations.MethodDescription
import au.gov.welsarix.elvinor.expressplus.libs.common.events.ReturnToDashboardEvent
import au.gov.welsarix.elvinor.expressplus.libs.jscore.JSEngine
import au.gov.welsarix.elvinor.expressplus.libs.jscore.model.Session
import au.gov.welsarix.elvinor.expressplus.libs.log.lib.DhsLogger
import au.gov.welsarix.elvinor.expressplus.services.dls.events.ShowPicSourceEvent
import au.gov.welsarix.elvinor.expressplus.services.dls.model.DLSClaim
import au.gov.welsarix.centrelinkexpressplus.R

@Keep
class ChildSchoolingCallbacks(
    private val sessionMap: Map<String, Any>,
    private val jsEngine: JSEngine,
    private val session: Session
) {

    private val tag = "ChildSchoolingCallbacks"

    @MethodDescription(context = "dhs-child-schooling")
    fun onGetSessionData() {
        DhsLogger.tag(tag).log("onGetSessionData")
        // Replies by calling didGetSessionData in the same context, with the constructor's map
        // converted by the engine into a script object.
        jsEngine.callMethod("dhs-child-schooling", "didGetSessionData", jsEngine.toObject(sessionMap as MutableMap<String, Any>))
    }

    @MethodDescription(context = "dhs-child-schooling")
    fun onReturnToDashboard() {
        DhsLogger.tag(tag).log("onReturnToDashboard")
        ReturnToDashboardEvent().postSticky()
    }

    @MethodDescription(context = "dhs-child-schooling")
    fun onStartDls(id: String, taskGuid: String, actionId: String, soaGuid: String) {
        DhsLogger.tag(tag).log("onStartDls")
        // The four strings are set on a new DLSClaim unchecked, so empty values pass through as
        // given; the event also carries the fragmentHolder container id, the flag true and the
        // constructor's session.
        ShowPicSourceEvent(
            R.id.fragmentHolder,
            true,
            DLSClaim().apply {
                setId(id) //id
                setTaskGuid(taskGuid) // TaskGUID
                setActionId(actionId) // ActionID
                setSoaGuid(soaGuid) // SOAGUID
            },
            session
        ).postSticky()
    }
}
