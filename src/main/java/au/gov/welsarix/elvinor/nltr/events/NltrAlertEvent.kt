/*
 * Alert event that can only be built through `show`, which posts it straight onto the shared event
 * bus. Every alert made this way marks its message as HTML.
 */
package au.gov.welsarix.elvinor.nltr.events

import au.gov.welsarix.elvinor.common.events.Event
import au.gov.welsarix.elvinor.common.utils.EventUtils

class NltrAlertEvent private constructor(val title: String?, val message: String?, val isMessageIsHtml: Boolean) : Event() {
    companion object {
        /**
         * Wraps the nullable title and message with the HTML flag set to true and posts the event
         * through the `EventUtils` singleton's bus.
         */
        fun show(title: String?, message: String?) {
            EventUtils.getInstance().getEventBus().post(NltrAlertEvent(title, message, true))
        }
    }

}
