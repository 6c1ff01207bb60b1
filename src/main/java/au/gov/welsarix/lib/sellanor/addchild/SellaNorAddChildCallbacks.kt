/*
 * Exposes two Kotlin methods to the add-child JavaScript library through the view model's
 * registration. One answers a session request by calling back into the script with session data.
 * The other turns a claim id from the script into an activity result that the view model
 * publishes.
 */
package au.gov.welsarix.lib.sellanor.addchild

import android.content.Intent
import androidx.annotation.Keep
import app.core.shared.framework.support.result.DhsActivityResult
import au.gov.welsarix.elvinor.expressplus.libs.log.lib.Logger
import au.gov.welsarix.jscore.JsMethodCollection
import au.gov.welsarix.jscore.model.JsMethodRegistration

/**
 * Methods that can be called from JavaScript
 */
@Keep
class SellaNorAddChildCallbacks(private val viewModel: SellaNorAddChildViewModel) : JsMethodCollection {

    companion object {
        private const val TAG = "CcsAddChildCallbacks"
    }

    /**
     * Builds a fresh set on each read. Method names come from the function references, so renaming
     * a function changes the name the script must call.
     */
    override val methodRegistrations: Set<JsMethodRegistration>
        get() = setOf(
            viewModel.registerMethod(this, ::onGetSessionData.name),
            viewModel.registerMethod(this, ::onLaunchCCM.name)
        )

    fun onGetSessionData() {
        Logger.tag(TAG).d("didGetSessionData")
        val message = viewModel.run {
            (session.asMap() as MutableMap<String, Any>).apply {
                put("claimId", claimId)
                put("claimGuid", claimGuid)
            }
        }
        viewModel.callMethod("didGetSessionData", message)
    }

    fun onLaunchCCM(claimId: Any?) {
        Logger.tag(TAG).d("onLaunchCCM('$claimId')")
        // Non-String values are logged and dropped, and no result is published.
        if (claimId !is String) {
            Logger.tag(TAG).e("The claimId from JavaScript is not a String")
            return
        }
        DhsActivityResult(10003, Intent().apply {
            putExtra("ccmClaimIdKey", claimId)
        }).also(viewModel::publishResult)
    }
}
