/*
 * Event pairing the selected reason string with the full list of Reason options; both are
 * non-null.
 */
package au.gov.welsarix.elvinor.expressplus.services.fie.events

import androidx.annotation.Keep
import au.gov.welsarix.elvinor.expressplus.libs.common.events.Event
import au.gov.welsarix.elvinor.expressplus.services.fie.model.Reason

@Keep
class ReasonChangedEvent(val selectedReason: String, val reasons: List<Reason>) : Event()
