package au.gov.welsarix.transitiontojobseeker.events

import au.gov.welsarix.elvinor.common.events.Event
import au.gov.welsarix.transitiontojobseeker.State

/**
 * An event signalling a navigation upwards,
 * going from the specified from state to the specified to state.
 */
class NavigateUpEvent(val fromState: String, val toState: State) : Event()
