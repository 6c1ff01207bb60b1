/*
 * Event carrying the source state name, the target State and an actionId.
 */
package au.gov.welsarix.frd.events

import au.gov.welsarix.elvinor.common.events.Event
import au.gov.welsarix.elvinor.expressplus.services.frd.State

class TransitionToViewEvent(
    val fromState: String,
    val toState: State,
    val actionId: Int
) : Event()
