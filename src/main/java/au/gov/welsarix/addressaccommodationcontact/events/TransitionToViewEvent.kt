/*
 * An event holding the name of the state being left, a target State and an integer action id.
 */
package au.gov.welsarix.addressaccommodationcontact.events

import au.gov.welsarix.addressaccommodationcontact.states.State
import au.gov.welsarix.elvinor.common.events.Event

class TransitionToViewEvent(val fromState: String, val toState: State, val actionId: Int) : Event()
