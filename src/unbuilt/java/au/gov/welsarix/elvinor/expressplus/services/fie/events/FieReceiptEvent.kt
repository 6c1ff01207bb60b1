/*
 * Event wrapping a single Receipt; the receipt is set at construction and cannot be replaced.
 */
package au.gov.welsarix.elvinor.expressplus.services.fie.events

import androidx.annotation.Keep
import au.gov.welsarix.elvinor.expressplus.libs.common.events.Event
import au.gov.welsarix.elvinor.expressplus.services.fie.model.Receipt

@Keep
class FieReceiptEvent(val receipt: Receipt) : Event()
