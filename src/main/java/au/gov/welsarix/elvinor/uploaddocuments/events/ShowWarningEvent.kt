/*
 * Same fields as ShowErrorEvent, but a separate type, so subscribers can tell the two apart by
 * class.
 */
package au.gov.welsarix.elvinor.uploaddocuments.events

import au.gov.welsarix.elvinor.common.events.Event

data class ShowWarningEvent(val title: Int?, val message: Int?) : Event()
