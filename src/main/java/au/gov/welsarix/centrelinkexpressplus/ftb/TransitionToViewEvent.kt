package au.gov.welsarix.centrelinkexpressplus.ftb

import au.gov.welsarix.elvinor.common.events.Event

/**
 * FTB state transition event.
 *
 * @property fromState The calling state (i.e. from)
 * @property toState The transitioning view state (i.e. to)
 * @property actionId The id of the action used for the transition
 */
class TransitionToViewEvent(
    val fromState: String,
    val toState: State,
    val actionId: Int
) : Event()
