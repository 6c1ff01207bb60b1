/*
 * Exposes two methods to the JavaScript layer by registering them through the view model. One
 * sends the session data, with the partner first name added, back through a "didGetSessionData"
 * call. The other posts a sticky event that starts the upload-document library with a task id.
 */
package au.gov.welsarix.elvinor.expressplus.services.addressaccommodationcontact

import androidx.annotation.Keep
import au.gov.welsarix.elvinor.expressplus.libs.common.events.LibraryName
import au.gov.welsarix.elvinor.expressplus.libs.common.events.StartLibraryActivityEvent
import au.gov.welsarix.elvinor.expressplus.libs.jscore.JsMethodCollection
import au.gov.welsarix.elvinor.expressplus.libs.jscore.model.JsMethodRegistration
import au.gov.welsarix.elvinor.expressplus.libs.log.lib.DhsLogger

@Keep
class AddressAccommodationContactCallbacks(private val viewModel: AddressAccommodationContactViewModel) :
    JsMethodCollection {

    companion object {
        private const val TAG = "AddressAccommContactCB"
    }

    /**
     * Methods are registered by their Kotlin names, so renaming either function changes what gets
     * registered; the String class matches onLaunchDLS's single parameter.
     */
    override fun getMethodRegistrations(): Set<JsMethodRegistration> = setOf(
        viewModel.registerMethod(this, AddressAccommodationContactCallbacks::onGetSessionData.name),
        viewModel.registerMethod(
            this,
            AddressAccommodationContactCallbacks::onLaunchDLS.name,
            String::class.java
        )
    )

    fun onGetSessionData() {
        DhsLogger.tag(TAG).debug("didGetSessionData")
        (viewModel.session.asMap() as MutableMap<String, Any?>).apply {
            put("partnerFirstName", viewModel.partnerFirstName)
            viewModel.callMethod("didGetSessionData", this)
        }
    }

    fun onLaunchDLS(taskId: String) {
        DhsLogger.tag(TAG).debug("onLaunchDLS: ${taskId}")
        // The event is posted sticky, and the activity's StartLibraryActivityEvent handler
        // finishes the activity when it receives it.
        StartLibraryActivityEvent(LibraryName.UPLOAD_DOCUMENT).apply {
            addArg("taskId", taskId)
            postSticky()
        }
    }


}
