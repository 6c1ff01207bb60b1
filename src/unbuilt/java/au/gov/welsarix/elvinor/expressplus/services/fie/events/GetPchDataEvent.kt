/*
 * Event holding only a url string, set once at construction.
 */
package au.gov.welsarix.elvinor.expressplus.services.fie.events

import androidx.annotation.Keep
import au.gov.welsarix.elvinor.expressplus.libs.common.events.Event

@Keep
class GetPchDataEvent(val url: String) : Event()
