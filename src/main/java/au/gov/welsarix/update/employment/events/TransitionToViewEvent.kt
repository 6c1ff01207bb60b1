package au.gov.welsarix.update.employment.events

import au.gov.welsarix.elvinor.common.events.Event
import au.gov.welsarix.update.employment.State

/**
 * Event to trigger a navigation to another view through the given action.
 */
class TransitionToViewEvent(
    val fromState: String,
    val toState: State,
    val actionId: Int
) : Event()
