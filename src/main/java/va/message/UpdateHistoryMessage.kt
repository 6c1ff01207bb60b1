/*
 * Parses the "value" object of an "updateHistory" message into UpdateHistoryValue and converts it
 * into a Receipt. Missing strings become "", and name and type fall back to the companion
 * constants. Unlike the other messages, it keeps no reference to the source JSON and defines no
 * equality of its own.
 */
package va.message

import au.gov.welsarix.elvinor.common.model.Receipt
import au.gov.welsarix.centrelinkexpressplus.library.va.json.MessageType
import org.json.JSONException
import org.json.JSONObject

class UpdateHistoryMessage @Throws(JSONException::class) constructor(json: JSONObject) : AssistantMessage(MessageType.UPDATE_HISTORY) {

    companion object {
        const val FIELD_NAME = "recordHistoryEvent"
        const val FIELD_TYPE = "updateHistory"
    }

    val value = UpdateHistoryValue(json.optJSONObject("value"))

    @JvmName("toReceipt")
    fun toReceipt(): Receipt {
        // Arguments go in the order receipt, action, outcome, timestamp. Keep this aligned with
        // Receipt's constructor when changing either one.
        return Receipt(value.receipt, value.action, value.outcome, value.timestamp)
    }

    // DTO classes

    class UpdateHistoryValue @Throws(JSONException::class) constructor(json: JSONObject?) {
        val name = json?.optString("name", FIELD_NAME) ?: FIELD_NAME
        val type = json?.optString("type", FIELD_TYPE) ?: FIELD_TYPE
        val action = json?.optString("action", "") ?: ""
        val receipt = json?.optString("receipt", "") ?: ""
        val timestamp = json?.optString("timestamp", "") ?: ""
        val outcome = json?.optString("outcome", "") ?: ""
        val data = HistoryParticipants(json?.optJSONObject("data"))
    }

    class HistoryParticipants @Throws(JSONException::class) constructor(json: JSONObject?) {
        /**
         * customer is never null, because an absent object becomes a new empty JSONObject. partner
         * stays null when it is absent.
         */
        val customer = json?.optJSONObject("customer") ?: JSONObject("{}")
        val partner = json?.optJSONObject("partner")
    }
}
