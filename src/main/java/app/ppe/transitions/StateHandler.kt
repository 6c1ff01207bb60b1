/*
 * Single entry point through which a handler receives the new state.
 */
package app.ppe.transitions

import au.gov.welsarix.elvinor.expressplus.services.ppe.states.State

interface StateHandler {

    fun handleTransition(newState: State)

}
