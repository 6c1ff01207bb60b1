package au.gov.welsarix.lib.sellanor.addchild.events

import au.gov.welsarix.elvinor.common.events.Event
import au.gov.welsarix.lib.sellanor.addchild.State

/**
 * Names the navigation action to run for this step, not just the target view.
 */
class TransitionToViewEvent(
    val fromState: String,
    val toState: State,
    /** The id of the navigation action for this transition.
     */
    val actionId : Int) : Event() {
}
