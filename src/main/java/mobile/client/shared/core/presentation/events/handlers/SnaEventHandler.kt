package mobile.client.shared.core.presentation.events.handlers

import app.core.common.ui.DialogButton
import au.gov.welsarix.elvinor.common.events.SNAEvent
import au.gov.welsarix.elvinor.core.base.BaseActivity
import au.gov.welsarix.widget.DhsDialog
import app.core.common.design.res.NotificationStrings

/**
 * Service not available: tells the user unless the event is silent, and finishes the activity
 * when the event asks for it (after the dialog's button, or at once when silent).
 */
class SnaEventHandler(activity: BaseActivity) : EventHandler<SNAEvent>(activity) {
    override fun handle(event: SNAEvent) {
        if (event.isSilent) {
            if (event.isFinish) activity.finish()
            return
        }
        DhsDialog.createConfirm()
            .setButtons(DialogButton(NotificationStrings.defaultButton, DialogButton.confirmStyle()) {
                if (event.isFinish) activity.finish()
            })
            .build(activity)
    }
}
