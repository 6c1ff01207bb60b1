/*
 * Event for popping back to a destination id, carrying the state left, the target State and an
 * inclusive flag.
 */
package au.gov.welsarix.elvinor.expressplus.services.ppe.events

import androidx.annotation.Keep
import au.gov.welsarix.elvinor.common.events.Event
import au.gov.welsarix.elvinor.expressplus.services.ppe.states.State

@Keep
class PopToStateEvent(
        val fromState: String,
        val toState: State,
        val destinationId: Int,
        val inclusive: Boolean = false
) : Event()
