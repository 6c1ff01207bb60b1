/*
 * Event naming the state being left, the target State and an action id.
 */
package au.gov.welsarix.appointments.events

import au.gov.welsarix.appointments.State
import au.gov.welsarix.elvinor.common.events.Event

class TransitionToViewEvent(
    val fromState: String,
    val toState: State,
    val actionId: Int
) : Event()
