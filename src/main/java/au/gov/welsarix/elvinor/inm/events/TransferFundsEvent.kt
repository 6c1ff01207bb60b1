package au.gov.welsarix.elvinor.inm.events

import au.gov.welsarix.elvinor.common.events.Event

/**
 * Posted by the income management script bridge; the activity hands url and json on to the
 * presentation model.
 */
class TransferFundsEvent(val url: String, val json: String?) : Event()
