package shared.app.common.core.support.handlers.events

import android.app.Activity
import au.gov.welsarix.elvinor.common.events.HelpEvent
import au.gov.welsarix.widget.DhsDialog
import mobile.client.shared.core.util.common.RichTextParser

/** Shows the help text in a dialog. */
class HelpEventHandler(activity: Activity) : ActivityEventHandler<HelpEvent>(activity) {
    override fun handle(event: HelpEvent) {
        DhsDialog.createInfo()
            .setCancelable(true)
            .setMessageSpanned(RichTextParser.parse(event.helpHtml))
            .build(activity!!)
    }
}
