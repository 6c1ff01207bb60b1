/*
 * Event carrying an optional title and content, plus an Int value for the messages layout.
 */
package au.gov.welsarix.elvinor.expressplus.services.fie.events

import androidx.annotation.Keep
import au.gov.welsarix.elvinor.expressplus.libs.common.events.Event

@Keep
class MessageEvent(val title: String?, val content: String?, val messagesLayout: Int) : Event()
