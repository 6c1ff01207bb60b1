/*
 * Event naming the source state as a plain string and the target as a State.
 */
package au.gov.welsarix.elvinor.ccm.events

import au.gov.welsarix.elvinor.ccm.State
import au.gov.welsarix.elvinor.common.events.Event

class NavigateUpEvent(val fromState: String, val toState: State) : Event()
