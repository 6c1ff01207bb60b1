package au.gov.welsarix.lib.updatecaringdetails.events

import au.gov.welsarix.elvinor.common.events.Event
import au.gov.welsarix.lib.updatecaringdetails.states.State

/**
 * Event to dispatch when Pop back state action is triggered
 *
 * @param fromState [String] represents the context we are in
 * @param toState [State] represents the destination we want to go to
 * @param inclusive [Boolean] is used to pop the destination id as well
 * @param destinationId [Int] represents the destination id in the nav graph
 *
 */
class PopToStateEvent(val fromState: String, val toState: State, val destinationId: Int, val inclusive: Boolean = false) : Event()
