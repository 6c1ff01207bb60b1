/*
 * Holds the methods the JS side can call back into, each registered through the view model.
 * onGetSessionData takes the session as a mutable map, adds the partner's first name and returns
 * it to JS by calling didGetSessionData. onLaunchDLS posts a sticky event carrying the task id.
 */
package au.gov.welsarix.addressaccommodationcontact

import androidx.annotation.Keep
import au.gov.welsarix.addressaccommodationcontact.events.TransitionToDLSEvent
import au.gov.welsarix.jscore.JsMethodCollection
import au.gov.welsarix.jscore.model.JsMethodRegistration
import au.gov.welsarix.elvinor.expressplus.libs.log.lib.Logger

@Keep
class AddressAccommodationContactCallbacks(private val viewModel: AddressAccommodationContactViewModel) :
    JsMethodCollection {
    val TAG: String = AddressAccommodationContactCallbacks::class.java.simpleName

    /**
     * This is a getter, so each read builds a new set and calls registerMethod again; the second
     * registration declares a String parameter to match onLaunchDLS.
     */
    override val methodRegistrations: Set<JsMethodRegistration>
        get() = setOf(
            viewModel.registerMethod(this, "onGetSessionData"),
            viewModel.registerMethod(this, "onLaunchDLS", String::class.java)
        )

    fun onGetSessionData() {
        Logger.tag(TAG).debug("didGetSessionData")
        val session = viewModel.session.asMap() as MutableMap<String, Any>
        session["partnerFirstName"] = viewModel.partnerName
        viewModel.callMethod("didGetSessionData", session)
    }

    fun onLaunchDLS(taskId: String) {
        Logger.tag(TAG).debug("onLaunchDLS:$taskId")
        TransitionToDLSEvent(taskId).postSticky()
    }

}
