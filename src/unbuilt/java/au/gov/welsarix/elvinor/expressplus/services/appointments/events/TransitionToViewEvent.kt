/*
 * Event carrying the name of the state being left, the target State and an action id for the
 * transition.
 */
package au.gov.welsarix.elvinor.expressplus.services.appointments.events

import androidx.annotation.Keep
import au.gov.welsarix.elvinor.expressplus.libs.common.events.Event
import au.gov.welsarix.elvinor.expressplus.services.appointments.State

@Keep
class TransitionToViewEvent(val fromState: String, val toState: State, val actionId: Int) :
    Event()
