/*
 * Gives the JavaScript side of an intake four named methods. getMethodRegistrations registers each
 * of them through the view model by its Kotlin name. One method answers back through
 * viewModel.callMethod, and the other three turn the call into a sticky event.
 */
package au.gov.welsarix.elvinor.expressplus.services.uploaddocuments

import androidx.annotation.Keep
import au.gov.welsarix.elvinor.expressplus.libs.core.events.RedirectToOnlinesEvent
import au.gov.welsarix.elvinor.expressplus.libs.jscore.JsMethodCollection
import au.gov.welsarix.elvinor.expressplus.libs.jscore.model.JsMethodRegistration
import au.gov.welsarix.elvinor.expressplus.libs.log.lib.DhsLogger
import au.gov.welsarix.elvinor.expressplus.libs.model.ServicesEnum
import au.gov.welsarix.elvinor.expressplus.services.uploaddocuments.events.SuccessfulUploadEvent
import au.gov.welsarix.elvinor.expressplus.services.uploaddocuments.events.TaskClickedEvent
import au.gov.welsarix.elvinor.expressplus.services.uploaddocuments.viewmodels.UploadDocumentsViewModel

/**
 * Javascript callback methods that provide the interface between individual intakes and the
 * wrapper application.
 *
 * @param sessionMap A Map of existing session data to be passed to an intake (if applicable).
 * @param viewModel Reference to [UploadDocumentsViewModel].
 */
@Keep
class UploadDocumentsJsCallback(
    private val sessionMap: Map<String, Any>,
    private val viewModel: UploadDocumentsViewModel
) : JsMethodCollection {

    /**
     * TAG is shared by the debug log lines below.
     */
    companion object {
        private const val TAG = "UploadDocsJsCallback"
    }

    /**
     * Names come from function references, so renaming a method here changes the registered name
     * to match. There are exactly four registrations, and each must have a public method on this
     * class.
     */
    override fun getMethodRegistrations(): Set<JsMethodRegistration> = setOf(
        viewModel.registerMethod(this, ::onGetSessionData.name),
        viewModel.registerMethod(this, ::onLaunchCcm.name),
        viewModel.registerMethod(this, ::onSuccessfulUpload.name),
        viewModel.registerMethod(this, ::onLaunchOnlineIncomeAndAssets.name)
    )

    /**
     * Keep and Suppress("UNUSED") go on each bridge method because this file reaches them only by
     * their registered names.
     */
    @Keep
    @Suppress("UNUSED")
    fun onGetSessionData() {
        // Logs the whole session map at debug level.
        DhsLogger.tag(TAG).debug("onGetSessionData: $sessionMap")
        // Replies with a single argument, the session map, to the JavaScript method
        // "didGetSessionData".
        viewModel.callMethod("didGetSessionData", arrayOf(sessionMap))
    }

    @Keep
    @Suppress("UNUSED")
    fun onLaunchCcm(claimId: String) {
        DhsLogger.tag(TAG).debug("onLaunchCcm: $claimId")
        // The claim id goes unchanged into a sticky TaskClickedEvent.
        TaskClickedEvent(claimId).postSticky()
    }

    @Keep
    @Suppress("UNUSED")
    fun onLaunchOnlineIncomeAndAssets() {
        // Takes no arguments and always redirects to ServicesEnum.INCOME_AND_ASSETS.
        RedirectToOnlinesEvent(ServicesEnum.INCOME_AND_ASSETS).postSticky()
    }

    @Keep
    @Suppress("UNUSED")
    fun onSuccessfulUpload(receiptNumber: String, timeStamp: String) {
        // Both values arrive as strings from the JavaScript side and are only logged and
        // forwarded, not parsed.
        DhsLogger.tag(TAG).debug("onSuccessfulUpload receiptNumber:$receiptNumber timeStamp:$timeStamp")
        // Named arguments keep receiptNumber and timeStamp from being swapped, since both are
        // String.
        SuccessfulUploadEvent(
            receiptNumber = receiptNumber,
            timeStamp = timeStamp
        ).postSticky()
    }
}
