/*
 * Handles actions invoked from the request-for-information JavaScript context. One action hands
 * the session map back to the script through the engine's didGetSessionData method; the other
 * posts a sticky upload-documents event for the chosen document.
 */
package au.gov.welsarix.lib.requestforinformation

import au.gov.welsarix.jscore.annotations.JsAction
import au.gov.welsarix.jscore.JSEngine
import au.gov.welsarix.lib.requestforinformation.events.LaunchUploadDocumentsEvent

class RfiJavascriptCallbacks(private val sessionMap: Map<String, Any?>, private val jsEngine: JSEngine) {

    private val tag = "JavascriptCallback"

    @JsAction(context = "dhs-request-for-information")
    fun onGetSessionData() {
        val sessionData = jsEngine.toObject(sessionMap as MutableMap<String, Any>)

        jsEngine.callMethod("dhs-request-for-information", "didGetSessionData", sessionData)
    }

    @JsAction(context = "dhs-request-for-information")
    fun onSelectDocument(reviewID: String, reviewGUID: String, id: String, docType: String) {
        val message = "onSelectDocument, reviewID: $reviewID, reviewGUID: $reviewGUID, id: $id, docType: $docType"
        // The review ID is passed twice, so claimId carries the same value as reviewID.
        LaunchUploadDocumentsEvent(reviewID, reviewGUID, id, docType, reviewID).postSticky()
    }

}
