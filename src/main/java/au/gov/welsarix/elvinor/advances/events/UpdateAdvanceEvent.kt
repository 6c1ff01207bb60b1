package au.gov.welsarix.elvinor.advances.events

import au.gov.welsarix.elvinor.common.events.Event

/**
 * Posted by the advances script bridge; the activity hands url and json on to the presentation model.
 */
class UpdateAdvanceEvent(val url: String, val json: String) : Event()
