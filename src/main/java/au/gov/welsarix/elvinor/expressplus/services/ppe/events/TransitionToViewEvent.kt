/*
 * Event for moving to a view by an action id, carrying the state left and the target State.
 */
package au.gov.welsarix.elvinor.expressplus.services.ppe.events

import androidx.annotation.Keep
import au.gov.welsarix.elvinor.common.events.Event
import au.gov.welsarix.elvinor.expressplus.services.ppe.states.State

@Keep
class TransitionToViewEvent(
    val fromState: String,
    val toState: State,
    val actionId: Int
) : Event()
