/*
 * An assistant message of click-to-call type, built from a JSON object whose fields are all read
 * from its nested "value" object.
 */
package app.talvitra

import au.gov.welsarix.centrelinkexpressplus.library.va.json.MessageType
import org.json.JSONObject
import va.message.AssistantMessage

class TalviTraMessage(json: JSONObject) : AssistantMessage(MessageType.CLICK_TO_CALL) {

    val valueObject: JSONObject? = json.optJSONObject("value")
    /**
     * Null only when there is no value object; for a missing key, optString gives an empty string
     * instead.
     */
    val action = valueObject?.optString("action")
    val phoneNumberDisplay = valueObject?.optString("phoneNumberDisplay") ?: ""
    val phoneNumber = valueObject?.optString("phoneNumber") ?: ""
    val phoneNumberSuffix = valueObject?.optString("phoneNumberSuffix") ?: ""

    /**
     * True only for the exact action string "click2callAccepted"; a null action gives false.
     */
    val isAccepted get() = action == "click2callAccepted"

    companion object
}
