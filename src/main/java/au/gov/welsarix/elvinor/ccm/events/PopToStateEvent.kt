/*
 * Event asking to pop back to a target State, which is left in place unless inclusive is true.
 */
package au.gov.welsarix.elvinor.ccm.events

import au.gov.welsarix.elvinor.ccm.State
import au.gov.welsarix.elvinor.common.events.Event

class PopToStateEvent(
    val fromState: String,
    val toState: State,
    val inclusive: Boolean = false
) : Event() {

    /**
     * Read from toState on every access, so it is never stored here.
     */
    val viewId: Int
        get() = toState.viewId
}
