/*
 * Carries a move from a state named by string to a State through the given action id.
 */
package au.gov.welsarix.lib.ppe.events

import au.gov.welsarix.elvinor.common.events.Event
import au.gov.welsarix.lib.ppe.states.State

class TransitionToViewEvent(val fromState: String, val toState: State, val actionId: Int) : Event()
