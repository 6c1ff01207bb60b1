package au.gov.welsarix.viewpaymenthistory.events

import au.gov.welsarix.elvinor.common.events.Event
import au.gov.welsarix.viewpaymenthistory.State

/**
 * Requests a transition to the view for the given state.
 */
class TransitionToViewEvent(val state: State) : Event()
