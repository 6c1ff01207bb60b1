/*
 * Base type for every parsed assistant message, each tagged with a MessageType.
 */
package va.message

import au.gov.welsarix.centrelinkexpressplus.library.va.json.MessageType

abstract class AssistantMessage(val type: MessageType)
