/*
 * Event carrying one CombinedIncomeComponent; the reference is fixed at construction, and the
 * event has no other state.
 */
package au.gov.welsarix.elvinor.expressplus.services.fie.events

import androidx.annotation.Keep
import au.gov.welsarix.elvinor.expressplus.libs.common.events.Event
import au.gov.welsarix.elvinor.expressplus.services.fie.model.CombinedIncomeComponent

@Keep
class OnIncomeBeingEditedEvent(val combinedIncomeComponent: CombinedIncomeComponent) : Event()
