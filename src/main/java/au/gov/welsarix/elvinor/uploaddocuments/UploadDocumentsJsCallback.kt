/*
 * Exposes three Kotlin methods to JavaScript through the view model. A session-data request is
 * answered by calling back into JavaScript, and task-launch and upload-success calls are turned
 * into sticky events.
 */
package au.gov.welsarix.elvinor.uploaddocuments

import androidx.annotation.Keep

import au.gov.welsarix.elvinor.uploaddocuments.events.SuccessfulUploadEvent
import au.gov.welsarix.elvinor.uploaddocuments.events.TaskClickedEvent
import au.gov.welsarix.elvinor.uploaddocuments.viewmodels.UploadDocumentsViewModel
import au.gov.welsarix.jscore.JsMethodCollection
import au.gov.welsarix.jscore.model.JsMethodRegistration

import au.gov.welsarix.elvinor.expressplus.libs.log.lib.Logger

@Keep
class UploadDocumentsJsCallback(
    private val sessionMap: Map<String, Any?>,
    private val viewModel: UploadDocumentsViewModel
) : JsMethodCollection {

    override val methodRegistrations: Set<JsMethodRegistration>
        get() = setOf(
            viewModel.registerMethod(this, "onGetSessionData"), viewModel.registerMethod(this, "onLaunchCcm"),
            viewModel.registerMethod(this, "onSuccessfulUpload")
        )

    @Keep
    fun onGetSessionData() {
        Logger.tag(TAG).log("onGetSessionData: $sessionMap")
        // Replies by invoking didGetSessionData on the JavaScript side with the whole session map.
        viewModel.callMethod("didGetSessionData", sessionMap)
    }

    @Keep
    fun onLaunchCcm(claimId: String) {
        Logger.tag(TAG).log("onLaunchCcm: $claimId")
        // Posted sticky, so a subscriber that registers later still receives the latest event.
        TaskClickedEvent(claimId).postSticky()
    }

    @Keep
    fun onSuccessfulUpload(receiptNumber: String, timeStamp: String) {
        Logger.tag(TAG).log("onSuccessfulUpload receiptNumber:$receiptNumber timeStamp:$timeStamp")
        // The receipt number and timestamp pass through as received strings, without parsing.
        SuccessfulUploadEvent(receiptNumber, timeStamp).postSticky()
    }

    companion object {
        private const val TAG = "UploadDocsJsCallback"
    }
}
