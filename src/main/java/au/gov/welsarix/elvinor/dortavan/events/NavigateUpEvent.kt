package au.gov.welsarix.elvinor.dortavan.events

import au.gov.welsarix.elvinor.common.events.Event

/**
 * Event to navigate up from the given state.
 */
class NavigateUpEvent(val fromState: String) : Event()
