/*
 * Carries a transition from a named state to a target State through an action id.
 */
package au.gov.welsarix.tortaren.events

import au.gov.welsarix.elvinor.common.events.Event
import au.gov.welsarix.tortaren.State

class TransitionToViewEvent(val fromState: String, val toState: State, val actionId: Int): Event()
