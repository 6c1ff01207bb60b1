package au.gov.welsarix.lib.updatecaringdetails.events

import au.gov.welsarix.elvinor.common.events.Event
import au.gov.welsarix.lib.updatecaringdetails.states.State

/**
 * Event to dispatch when we transition to other views using actionId
 *
 * @param fromState [String] represents the context we are in
 * @param toState [State] represents the destination we want to go to
 * @param actionId [Int] represents the destination id in the nav graph
 *
 */
class TransitionToViewEvent(val fromState: String, val toState: State, val actionId: Int) : Event()
