/*
 * Registers three methods with the view model so that JS can call them. One sends the session data
 * back to JS. The other two end the flow by posting sticky FinishEvents, one carrying a claim id
 * and the other preceded by a LaunchTortaRenEvent.
 */
package au.gov.welsarix.transitiontojobseeker

import android.app.Activity
import android.os.Bundle
import androidx.annotation.Keep
import au.gov.welsarix.elvinor.expressplus.libs.log.lib.Logger
import au.gov.welsarix.elvinor.common.events.FinishEvent
import au.gov.welsarix.jscore.JsMethodCollection
import au.gov.welsarix.jscore.model.JsMethodRegistration
import au.gov.welsarix.transitiontojobseeker.events.LaunchTortaRenEvent

@Keep
class TransitionToJobSeekerCallbacks(
    private val viewModel: TransitionToJobSeekerViewModel
) : JsMethodCollection {

    val TAG = this::class.java.simpleName

    /**
     * The set is rebuilt on each access; the String class argument matches onLaunchCCM's single
     * parameter.
     */
    override val methodRegistrations: Set<JsMethodRegistration> get() = setOf(
        viewModel.registerMethod(this, "onGetSessionData"),
        viewModel.registerMethod(this, "onLaunchCCM", String::class.java),
        viewModel.registerMethod(this, "onLaunchTortaRen"),
    )

    /**
     * Calls back into JS with a map of session data
     */
    fun onGetSessionData() {
        Logger.d(TAG, "didGetSessionData")
        // The session map is cast to fit callMethod's parameter and is returned to JS under
        // "didGetSessionData".
        viewModel.callMethod("didGetSessionData", viewModel.session.asMap() as MutableMap<String, Any>)
    }

    fun onLaunchCCM(id: String) {
        Logger.withTag(TAG).debug("onLaunchCCM(\"$id\") called")

        val extras = Bundle()
        extras.putString("claimId", id)
        // The id is passed back as the "claimId" extra with RESULT_OK.
        FinishEvent(false, Activity.RESULT_OK,extras).postSticky()
    }

    fun onLaunchTortaRen() {
        Logger.withTag(TAG).debug("onLaunchTortaRen() called")

        // The launch event is posted before the finish event.
        LaunchTortaRenEvent().postSticky()
        FinishEvent(false).postSticky()
    }

}
