/*
 * Event carrying the name of the state being left and the target State for navigating up.
 */
package au.gov.welsarix.frd.events

import au.gov.welsarix.elvinor.common.events.Event
import au.gov.welsarix.elvinor.expressplus.services.frd.State

class NavigateUpEvent(
    val fromState: String,
    val toState: State
) : Event()
