package shared.app.common.core.support.handlers.events

import android.app.Activity
import android.content.Intent
import android.net.Uri
import app.core.common.ui.DialogButton
import au.gov.welsarix.centrelinkexpressplus.R
import au.gov.welsarix.elvinor.network.events.UpgradeEvent
import au.gov.welsarix.widget.DhsDialog

/** Tells the user to upgrade; the button opens the app's store page. */
class UpgradeEventHandler(activity: Activity) : ActivityEventHandler<UpgradeEvent>(activity) {
    override fun handle(event: UpgradeEvent) {
        val activity = activity!!
        DhsDialog.createWarning()
            .setTitleResId(R.string.upgrade_title)
            .setMessageText(event.message ?: activity.getString(R.string.upgrade_message))
            .setButtons(DialogButton(R.string.upgrade_button, DialogButton.warningStyle()) {
                activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + activity.packageName)))
            })
            .build(activity)
    }
}
