/*
 * Exposes four native callbacks to the JavaScript app and hands each one to the view model. Two of
 * them take a JS promise and resolve it later with the view model's asynchronous result. Session
 * data is pushed back to JS by calling its didGetSessionData method. Resuming a claim only opens a
 * page and returns nothing to JS.
 */
package au.gov.welsarix.elvinor.ccm

import androidx.annotation.Keep
import au.gov.welsarix.jscore.JsMethodCollection
import au.gov.welsarix.jscore.model.JsMethodRegistration
import com.eclipsesource.v8.V8Function
import com.eclipsesource.v8.V8Object
import au.gov.welsarix.elvinor.expressplus.libs.log.lib.Logger

/**
 * Native methods registered with the JS engine, invoked as callbacks from the javascript app.
 */
@Keep
class CcmCallbacks(private val viewModel: CcmViewModel) : JsMethodCollection {

    private val TAG: String = CcmCallbacks::class.java.simpleName

    override val methodRegistrations: Set<JsMethodRegistration>
        get() {
            // A new set is built on each read, and each name matches a @Keep method of this class.
            return setOf(
                    viewModel.registerMethod(this, "onGetSessionData"),
                    viewModel.registerMethod(this, "onLaunchDls"),
                    viewModel.registerMethod(this, "onBookAppointment"),
                    viewModel.registerMethod(this, "onResumeClaim")
            )
        }

    @Keep
    fun onBookAppointment(claimId:String, promise: Any) {
        Logger.tag(TAG).log("onBookAppointment claimId:" + claimId)
        // The promise's resolve function is twinned into a second handle and the original handle
        // is released, so only callback2 is held while the view model works asynchronously.
        val old = (promise as V8Object).get("resolve") as V8Function
        val callback2 = old.twin()
        old.release()
        viewModel.bookAppointment(claimId) { result ->
            Logger.tag(TAG).log("handleBookAppointmentResult, found resolve.")
            // Resolves the JS promise with whatever result the view model reports.
            viewModel.jsEngine.executeCallback(callback2, result)
        }
    }

    @Keep
    fun onGetSessionData () {
        Logger.tag(TAG).log("onGetSessionData")
        // The session map is copied into a new map so that the claim ID can be added without
        // changing the session's own map.
        var sessionData2 = viewModel.session.asMap();
        val claimId = viewModel.claimId;
        if (null !== claimId) {
            val newData = mutableMapOf<String, String>();
            newData["claimId"] = claimId;
            // Map plus lets newData win on duplicate keys: {"a":"1"} with claimId "X" gives
            // {"a":"1","claimId":"X"}, and an existing claimId would be replaced.
            sessionData2 = sessionData2 + newData;
        }
        // The spread passes the merged map as one single argument.
        viewModel.callMethod("didGetSessionData", *arrayOf(sessionData2))
    }

    @Keep
    fun onLaunchDls(taskGuid:String, claimGuid:String, description:String, type:String, promise: Any) {
        Logger.tag(TAG).log("onLaunchDls taskGuid:" + taskGuid + " claimGuid:" + claimGuid +
                " description:" + description + " type:" + type)
        val old = (promise as V8Object).get("resolve") as V8Function
        val callback2 = old.twin()
        old.release()
        viewModel.launchUploadDocuments(taskGuid, claimGuid, description, type) { result ->
            Logger.tag(TAG).log("handleUploadDocumentResult, found resolve.")
            viewModel.jsEngine.executeCallback(callback2, result)
        }
    }

    @Keep
    fun onResumeClaim(claimId:String) {
        Logger.tag(TAG).log("onResumeClaim claimId:" + claimId)
        viewModel.openResumeClaimPage(claimId)
    }

}
