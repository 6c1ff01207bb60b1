/*
 * Event asking to pop back to toState; inclusive defaults to false, and viewId is read from
 * toState on each access.
 */
package au.gov.welsarix.lib.sellanor.addchild.events

import au.gov.welsarix.elvinor.common.events.Event
import au.gov.welsarix.lib.sellanor.addchild.State

class PopToStateEvent(val fromState: String, val toState: State, val inclusive : Boolean = false) : Event() {
    val viewId: Int
        get() = toState.getViewId()
}
