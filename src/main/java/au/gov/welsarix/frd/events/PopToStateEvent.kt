/*
 * Event carrying the source state name, the target State and a destinationId, with inclusive
 * defaulting to false.
 */
package au.gov.welsarix.frd.events

import au.gov.welsarix.elvinor.common.events.Event
import au.gov.welsarix.elvinor.expressplus.services.frd.State

class PopToStateEvent(
    val fromState: String,
    val toState: State,
    val destinationId: Int,
    val inclusive: Boolean = false
) : Event()
