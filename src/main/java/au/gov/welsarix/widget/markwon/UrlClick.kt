package au.gov.welsarix.widget.markwon

import android.content.Context
import android.content.Intent
import android.net.Uri
import app.core.common.ui.DialogButton
import au.gov.welsarix.centrelinkexpressplus.R
import au.gov.welsarix.widget.DhsDialog

/**
 * Asks before a link from app text is opened in the browser.
 */
fun handleUrlClick(url: String, context: Context) {
    DhsDialog.createWithTitle(R.string.leave_app_title)
        .setMessageText(url)
        .setButtons(
            DialogButton(R.string.leave_app_open, DialogButton.primaryStyle()) {
                context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
            },
            DialogButton(R.string.leave_app_cancel, DialogButton.secondaryStyle())
        )
        .build(context)
}
