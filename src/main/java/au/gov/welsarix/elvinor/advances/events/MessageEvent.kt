/*
 * Event carrying a message's title, contect text and an Int layout, plus an optional callback for
 * the positive action.
 */
package au.gov.welsarix.elvinor.advances.events

import au.gov.welsarix.elvinor.common.events.Event

class MessageEvent(val title: String, val contect: String, val messagesLayout : Int, val positiveCallback: (() -> Unit)?) : Event()
