package common.app.core.library.utils.helpers

import android.content.Context
import android.content.DialogInterface
import androidx.appcompat.app.AlertDialog
import shared.common.core.ui.components.dialogs.AlertDialogHelper

/** Alert dialogs of the virtual assistant screen (same dialogs as [AlertDialogHelper]). */
class DialogUtils private constructor() {

    fun createAlertDialog(
        context: Context, title: Int, message: Int, cancelable: Boolean,
        positiveText: Int, positiveListener: DialogInterface.OnClickListener?,
        negativeText: Int, negativeListener: DialogInterface.OnClickListener?
    ): AlertDialog = AlertDialogHelper.getInstance().createDialog(
        context, title, message, cancelable, positiveText, positiveListener, negativeText, negativeListener
    )

    /** The same two-button alert with a message given as text (the list views' delete prompts). */
    fun createAlertDialog(
        context: Context, title: Int, message: String, cancelable: Boolean,
        positiveText: Int, positiveListener: DialogInterface.OnClickListener?,
        negativeText: Int, negativeListener: DialogInterface.OnClickListener?
    ): AlertDialog = AlertDialog.Builder(context)
        .setTitle(title)
        .setMessage(message)
        .setCancelable(cancelable)
        .setPositiveButton(positiveText, positiveListener)
        .setNegativeButton(negativeText, negativeListener)
        .create()

    companion object {
        private val instance = DialogUtils()

        @JvmStatic
        fun getInstance(): DialogUtils = instance
    }
}
