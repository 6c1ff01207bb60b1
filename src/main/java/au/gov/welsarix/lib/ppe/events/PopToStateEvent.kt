/*
 * Carries a pop from a state named by string to a State, with a destination id; inclusive defaults
 * to false.
 */
package au.gov.welsarix.lib.ppe.events

import au.gov.welsarix.elvinor.common.events.Event
import au.gov.welsarix.lib.ppe.states.State

class PopToStateEvent(val fromState: String, val toState: State, val destinationId: Int, val inclusive: Boolean = false) : Event()
