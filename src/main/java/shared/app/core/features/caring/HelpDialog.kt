package shared.app.core.features.caring

import android.content.Context
import au.gov.welsarix.jscore.events.JsAlertEvent
import au.gov.welsarix.widget.BsHelpDialog
import au.gov.welsarix.widget.markwon.DhsMarkdown

/**
 * The caring details flow's help sheet: shows a help alert from the script, its heading as the
 * title and its button text as the close text.
 */
class HelpDialog private constructor() {

    class Builder(private val markwon: DhsMarkdown, private val context: Context) {

        fun show(event: JsAlertEvent) {
            BsHelpDialog.showWithTitles(context, event.message ?: "", event.heading, event.okButtonText)
        }
    }
}
