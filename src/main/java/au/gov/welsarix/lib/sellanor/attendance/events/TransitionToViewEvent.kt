/*
 * Bus event naming the attendance State the screen has just moved to.
 */
package au.gov.welsarix.lib.sellanor.attendance.events

import au.gov.welsarix.elvinor.common.events.Event
import au.gov.welsarix.lib.sellanor.attendance.State

class TransitionToViewEvent(val newState: State) : Event()
