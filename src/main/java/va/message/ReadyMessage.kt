/*
 * Wraps a "ready" message. Only its "from" field, which defaults to "", takes part in equality and
 * hashing, while toString returns the raw JSON.
 */
package va.message

import au.gov.welsarix.centrelinkexpressplus.library.va.json.MessageType
import org.json.JSONObject

class ReadyMessage(val json: JSONObject) : AssistantMessage(MessageType.READY) {

    val from = json.optString("from", "")

    override fun equals(other: Any?) : Boolean {
        return when (other) {
            is ReadyMessage -> from == other.from
            else -> false
        }
    }

    override fun hashCode(): Int {
        var result = from.hashCode()
        return result
    }

    override fun toString() = json.toString()
}
