/*
 * Event that carries receipt data, which may be null, to subscribers.
 */
package au.gov.welsarix.childschoolingdetails.events

import au.gov.welsarix.elvinor.common.events.Event

class ReceiptReceivedEvent(val receipt: Map<String, Any?>?) : Event()
