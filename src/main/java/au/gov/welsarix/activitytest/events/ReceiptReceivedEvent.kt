/*
 * Event that hands a ReceiptViewModel to its subscribers.
 */
package au.gov.welsarix.activitytest.events

import au.gov.welsarix.activitytest.viewmodels.ReceiptViewModel
import au.gov.welsarix.elvinor.common.events.Event

class ReceiptReceivedEvent(val receipt: ReceiptViewModel): Event()
