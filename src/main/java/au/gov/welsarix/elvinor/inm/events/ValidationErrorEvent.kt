/*
 * Carries a validation failure: a domain string, an integer field identifier and an optional Rhino
 * object whose message is read only when asked for.
 */
package au.gov.welsarix.elvinor.inm.events

import au.gov.welsarix.elvinor.common.events.Event
import au.gov.welsarix.elvinor.common.utils.RhinoUtils

import org.mozilla.javascript.NativeObject

class ValidationErrorEvent(val domain: String, val errorField: Int, val errorInfo: NativeObject?) : Event() {
    /**
     * Returns null when there is no error object and an empty string when it has no message
     * property. Otherwise it returns the message as a string, read through RhinoUtils.
     */
    fun getErrorMessage(): String? {
        if(errorInfo == null) {
            return null
        }
        return if(RhinoUtils.exists(errorInfo, MESSAGE)) RhinoUtils.getStringFromJS(errorInfo, MESSAGE) else ""
    }

    companion object {
        private val MESSAGE: String = "message"
    }
}
