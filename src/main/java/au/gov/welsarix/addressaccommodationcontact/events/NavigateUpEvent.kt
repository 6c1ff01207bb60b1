/*
 * An event holding the name of the state being left, as a string, and the State to move to.
 */
package au.gov.welsarix.addressaccommodationcontact.events

import au.gov.welsarix.addressaccommodationcontact.states.State
import au.gov.welsarix.elvinor.common.events.Event

class NavigateUpEvent(val fromState: String, val toState: State) : Event()
