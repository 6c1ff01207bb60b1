package au.gov.welsarix.update.employment.events

import au.gov.welsarix.elvinor.common.events.Event
import au.gov.welsarix.update.employment.State

/**
 * Event to unwind the workflow to a given ancestor state.
 */
class PopToStateEvent(
    val fromState: String,
    val toState: State,
    val destinationId: Int,
    val inclusive: Boolean = false
) : Event()
