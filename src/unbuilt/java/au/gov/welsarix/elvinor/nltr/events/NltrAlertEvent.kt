package au.gov.welsarix.elvinor.nltr.events

import au.gov.welsarix.elvinor.common.events.Event
import app.shared.base.core.utils.events.EventUtils

/**
 * The constructor is private, so show() is the only way to create and post one.
 */
class NltrAlertEvent private constructor(val title: String?, val message: String?, val isMessageIsHtml: Boolean) : Event() {
    companion object {
        /**
         * Always flags the message as HTML.
         */
        fun show(title: String?, message: String?) {
            EventUtils.getInstance().getEventBus().post(NltrAlertEvent(title, message, true))
        }
    }

}
