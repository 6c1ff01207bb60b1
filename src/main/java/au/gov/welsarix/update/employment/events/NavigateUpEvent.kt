/*
 * Event that carries an origin state name as text and a target State.
 */
package au.gov.welsarix.update.employment.events

import au.gov.welsarix.elvinor.common.events.Event
import au.gov.welsarix.update.employment.State

class NavigateUpEvent(
    val fromState: String,
    val toState: State
) : Event()
