package au.gov.welsarix.lib.updatecaringdetails.events

import au.gov.welsarix.elvinor.common.events.Event
import au.gov.welsarix.lib.updatecaringdetails.states.State

/**
 * Eevnt to dispatch when Up Navigation action is triggered
 *
 * @param fromState [String] represents the context we are in
 * @param toState [State] represents the destination we want to go to
 */
class NavigateUpEvent(val fromState: String, val toState: State) : Event()
