package mobile.client.shared.core.presentation.events.handlers

import app.core.common.ui.DialogButton
import au.gov.welsarix.elvinor.common.events.AlertEvent
import au.gov.welsarix.elvinor.core.base.BaseActivity
import au.gov.welsarix.widget.DhsDialog
import au.gov.welsarix.widget.markwon.DhsMarkdown
import mobile.client.shared.core.util.common.RichTextParser

/** Shows the alert as a dialog whose one button runs the alert's listener. */
class AlertEventHandler(activity: BaseActivity) : EventHandler<AlertEvent>(activity) {
    override fun handle(event: AlertEvent) {
        val dialog = DhsDialog.createAlert()
        dialog.setTitleText(event.title)
        dialog.setCancelable(event.isCancelable)
        if (event.isRichText) {
            dialog.setMessageSpanned(RichTextParser.parse(event.message))
        } else {
            dialog.setMessageSpanned(DhsMarkdown.toMarkdown(activity, event.message ?: ""))
        }
        if (!event.buttonText.isNullOrEmpty()) {
            dialog.setButtons(DialogButton(event.buttonText, DialogButton.alertStyle()) { event.onClickListener?.onClick() })
        }
        dialog.build(activity)
    }
}
