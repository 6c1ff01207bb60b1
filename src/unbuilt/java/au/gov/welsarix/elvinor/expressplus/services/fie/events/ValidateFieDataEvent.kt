/*
 * Same shape as UpdateFieDataEvent: a required url and payload string, nothing else.
 */
package au.gov.welsarix.elvinor.expressplus.services.fie.events

import androidx.annotation.Keep
import au.gov.welsarix.elvinor.expressplus.libs.common.events.Event

@Keep
class ValidateFieDataEvent(val url: String, val payload: String) : Event()
