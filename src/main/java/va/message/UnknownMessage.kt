/*
 * Holds raw message text under MessageType.UNKNOWN. Equality, hashing and toString all go by that
 * text alone, unchanged.
 */
package va.message

import au.gov.welsarix.centrelinkexpressplus.library.va.json.MessageType

class UnknownMessage(val message: String) : AssistantMessage(MessageType.UNKNOWN) {

    override fun equals(other: Any?) : Boolean {
        return when (other) {
            is UnknownMessage -> message == other.message
            else -> false
        }
    }

    override fun hashCode(): Int {
        var result = message.hashCode()
        return result
    }

    override fun toString() = message
}
