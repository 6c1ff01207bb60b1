/*
 * Event with no fields; only its type distinguishes it from other events.
 */
package au.gov.welsarix.elvinor.expressplus.services.fie.events

import androidx.annotation.Keep
import au.gov.welsarix.elvinor.expressplus.libs.common.events.Event

@Keep
class YearToDateEvent : Event()
