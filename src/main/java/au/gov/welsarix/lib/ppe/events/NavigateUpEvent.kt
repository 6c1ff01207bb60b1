/*
 * Carries an up-navigation from a state named by string to a State.
 */
package au.gov.welsarix.lib.ppe.events

import au.gov.welsarix.elvinor.common.events.Event
import au.gov.welsarix.lib.ppe.states.State

class NavigateUpEvent(val fromState: String, val toState: State) : Event()
