/*
 * An event that carries one HistoryItemViewObservable, so a subscriber can act on that history
 * item.
 */
package au.gov.welsarix.centrelinkexpressplus.events

import au.gov.welsarix.elvinor.common.events.Event
import au.gov.welsarix.centrelinkexpressplus.viewobservables.HistoryItemViewObservable

class ShowReceiptEvent (val viewObservable: HistoryItemViewObservable) : Event() {}
