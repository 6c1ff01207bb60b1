/*
 * Event naming the state being left, the target State and a destination id; inclusive defaults to
 * false.
 */
package au.gov.welsarix.appointments.events

import au.gov.welsarix.appointments.State
import au.gov.welsarix.elvinor.common.events.Event

class PopToStateEvent(
    val fromState: String,
    val toState: State,
    val destinationId: Int,
    val inclusive: Boolean = false
) : Event()
