/*
 * Event carrying two nullable Int values, title and message, compared by value as a data class.
 */
package au.gov.welsarix.immunisation.events

import au.gov.welsarix.elvinor.common.events.Event

data class ShowErrorEvent(val title: Int?, val message: Int?) : Event()
