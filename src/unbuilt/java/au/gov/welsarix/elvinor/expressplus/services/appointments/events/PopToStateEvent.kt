/*
 * Event carrying the state being left, the target State and a destination id; inclusive is false
 * unless the caller passes it.
 */
package au.gov.welsarix.elvinor.expressplus.services.appointments.events

import androidx.annotation.Keep
import au.gov.welsarix.elvinor.expressplus.libs.common.events.Event
import au.gov.welsarix.elvinor.expressplus.services.appointments.State

@Keep
class PopToStateEvent(
    val fromState: String,
    val toState: State,
    val destinationId: Int,
    val inclusive: Boolean = false
) : Event()
