/*
 * Event carrying one State value, fixed at construction, with no other fields or behaviour.
 */
package au.gov.welsarix.elvinor.expressplus.services.fie.events

import androidx.annotation.Keep
import au.gov.welsarix.elvinor.expressplus.libs.common.events.Event
import au.gov.welsarix.elvinor.expressplus.services.fie.model.State

@Keep
class StateChangeEvent(val state: State) : Event()
