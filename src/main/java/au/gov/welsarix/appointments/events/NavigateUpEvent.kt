/*
 * Event naming the state being left and the State to return to.
 */
package au.gov.welsarix.appointments.events

import au.gov.welsarix.appointments.State
import au.gov.welsarix.elvinor.common.events.Event

class NavigateUpEvent(
    val fromState: String,
    val toState: State
) : Event()
