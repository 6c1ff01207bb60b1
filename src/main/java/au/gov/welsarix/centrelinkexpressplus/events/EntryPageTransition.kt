package au.gov.welsarix.centrelinkexpressplus.events

import au.gov.welsarix.elvinor.common.events.Event

/**
 * Carries the state being left and the action id with it.
 */
class EntryPageTransition(val fromState: String, val actionId: Int) : Event()
