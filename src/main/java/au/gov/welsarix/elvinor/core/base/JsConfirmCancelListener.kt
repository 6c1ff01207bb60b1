/*
 * Adapts a JsConfirmEvent's cancel callback to OnClickListener, running it on click when it is not
 * null.
 */
package au.gov.welsarix.elvinor.core.base

import au.gov.welsarix.elvinor.common.presentationmodel.OnClickListener
import au.gov.welsarix.jscore.events.JsConfirmEvent

class  JsConfirmCancelListener(private val event: JsConfirmEvent) :OnClickListener {
    override fun onClick() {
        event.onCancelButtonClickListener?.run()
    }

}
