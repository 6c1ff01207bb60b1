/*
 * When the dhs-update-contact-address JS context triggers onGetSessionData, this converts the
 * session map to a JS object and returns it by calling the JS method didGetSessionData.
 */
package au.gov.welsarix.lib.updatecontactaddress

import androidx.annotation.Keep
import au.gov.welsarix.jscore.JSEngine
import au.gov.welsarix.jscore.annotations.JsAction

@Keep
@Suppress("unused", "SameParameterValue")
class UpdateContactAddressCallbacks constructor(
        private val sessionMap: Map<String, Any?>,
        private val jsEngine: JSEngine
) {

    private val tag = "UpdateAddressCallbacks"

    @JsAction(context = "dhs-update-contact-address")
    fun onGetSessionData() {
        jsEngine.callMethod("dhs-update-contact-address", "didGetSessionData", jsEngine.toObject(sessionMap as MutableMap<String, Any>))
    }

}
