package au.gov.welsarix.elvinor.core.events

import au.gov.welsarix.elvinor.common.events.Event

/**
 * Event carrying new click to chat data.
 *
 * @param json The click to chat json.
 */
class NewClickToChat(val json: String): Event()
