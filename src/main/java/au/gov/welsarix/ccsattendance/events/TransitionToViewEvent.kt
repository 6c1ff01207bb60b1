/*
 * Event that carries the new State a view transition moves to.
 */
package au.gov.welsarix.ccsattendance.events

import au.gov.welsarix.ccsattendance.State
import au.gov.welsarix.elvinor.common.events.Event

class TransitionToViewEvent(
        val newState: State
) : Event()
