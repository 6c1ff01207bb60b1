/*
 * Data-class Event with nullable Int title and message, equal whenever both values match.
 */
package au.gov.welsarix.immunisation.events

import au.gov.welsarix.elvinor.common.events.Event

data class ShowWarningEvent(val title: Int?, val message: Int?) : Event()
