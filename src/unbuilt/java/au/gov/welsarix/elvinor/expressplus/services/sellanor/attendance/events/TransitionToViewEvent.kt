/*
 * Event requesting a move from a state given by name to a State value, tagged with an action id.
 */
package au.gov.welsarix.elvinor.expressplus.services.sellanor.attendance.events

import androidx.annotation.Keep
import au.gov.welsarix.elvinor.expressplus.libs.common.events.Event
import au.gov.welsarix.elvinor.expressplus.services.sellanor.attendance.state.State

@Keep
class TransitionToViewEvent(
    val fromState: String,
    val toState: State,
    val actionId: Int
) : Event()
