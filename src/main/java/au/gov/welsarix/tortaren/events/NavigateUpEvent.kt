/*
 * Carries a navigate-up request from a named state to a target State.
 */
package au.gov.welsarix.tortaren.events

import au.gov.welsarix.elvinor.common.events.Event
import au.gov.welsarix.tortaren.State

class NavigateUpEvent(val fromState: String, val toState: State): Event()
