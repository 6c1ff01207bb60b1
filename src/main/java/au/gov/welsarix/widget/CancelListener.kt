package au.gov.welsarix.widget

import android.content.DialogInterface

/**
 * Cancel listener
 *
 * @property dialog is declaration dialog
 */
internal class CancelListener(private val dialog: DeclarationDialog): DialogInterface.OnCancelListener {
    /**
     * Uses the dialog's guard, so the cancel callback never runs twice.
     */
    override fun onCancel(dialogInterface: DialogInterface) {
        dialog.onCancel()
    }
}
