/*
 * Event whose only content is a url string, fixed at construction.
 */
package au.gov.welsarix.elvinor.expressplus.services.fie.events

import androidx.annotation.Keep
import au.gov.welsarix.elvinor.expressplus.libs.common.events.Event

@Keep
class GetFieDataEvent(val url: String) : Event()
