/*
 * Event carrying a url and a payload string, both required and fixed.
 */
package au.gov.welsarix.elvinor.expressplus.services.fie.events

import androidx.annotation.Keep
import au.gov.welsarix.elvinor.expressplus.libs.common.events.Event

@Keep
class UpdateFieDataEvent(val url: String, val payload: String) : Event()
