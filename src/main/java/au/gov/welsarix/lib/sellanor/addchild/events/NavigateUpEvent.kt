/*
 * Event carrying the source state name and target State for upward navigation.
 */
package au.gov.welsarix.lib.sellanor.addchild.events

import au.gov.welsarix.elvinor.common.events.Event
import au.gov.welsarix.lib.sellanor.addchild.State

class NavigateUpEvent(
    val fromState: String,
    val toState: State
) : Event() {}
