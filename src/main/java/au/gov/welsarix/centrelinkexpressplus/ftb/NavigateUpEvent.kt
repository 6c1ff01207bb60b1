package au.gov.welsarix.centrelinkexpressplus.ftb

import au.gov.welsarix.elvinor.common.events.Event

/**
 * Navigate up between FTB states.
 *
 * @property fromState The calling state
 * @property toState the state to navigate to
 */
class NavigateUpEvent(val fromState: String, val toState: State) :
    Event()
