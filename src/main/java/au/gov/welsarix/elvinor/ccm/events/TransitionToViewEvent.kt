/*
 * Event describing a move from a named state to a target State, together with an integer action
 * id.
 */
package au.gov.welsarix.elvinor.ccm.events

import au.gov.welsarix.elvinor.ccm.State
import au.gov.welsarix.elvinor.common.events.Event

class TransitionToViewEvent(val fromState: String, val toState: State, val actionId: Int) : Event()
