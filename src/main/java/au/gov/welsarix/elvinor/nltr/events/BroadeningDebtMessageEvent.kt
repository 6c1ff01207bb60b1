/*
 * Event carrying a title, body text and an integer layout value for a broadening-debt message.
 */
package au.gov.welsarix.elvinor.nltr.events

import au.gov.welsarix.elvinor.common.events.Event

class BroadeningDebtMessageEvent(val title: String, val content: String, val messagesLayout: Int): Event()
