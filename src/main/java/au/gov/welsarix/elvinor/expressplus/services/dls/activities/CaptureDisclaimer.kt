package au.gov.welsarix.elvinor.expressplus.services.dls.activities

import android.app.Activity
import app.core.common.ui.DialogButton
import au.gov.welsarix.centrelinkexpressplus.R
import au.gov.welsarix.widget.DhsDialog

/**
 * The note shown before the camera opens for a document: continuing takes the photo, cancelling
 * leaves the screen as it was.
 */
object CaptureDisclaimer {

    fun showDisclaimer(activity: Activity, onContinue: () -> Unit) {
        DhsDialog.createDefault()
            .setTitleResId(R.string.dls_capture_disclaimer_title)
            .setMessageStyle(R.string.dls_capture_disclaimer_message)
            .setButtons(
                DialogButton(R.string.dls_capture_disclaimer_continue, DialogButton.primaryStyle(), onContinue),
                DialogButton(R.string.dls_back, DialogButton.secondaryStyle())
            )
            .build(activity)
    }
}
