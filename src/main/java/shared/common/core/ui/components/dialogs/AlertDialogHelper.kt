package shared.common.core.ui.components.dialogs

import android.content.Context
import android.content.DialogInterface
import androidx.appcompat.app.AlertDialog

/** Builds plain two-button alert dialogs from string resources. */
class AlertDialogHelper {

    fun createDialog(
        context: Context,
        title: Int,
        message: Int,
        cancelable: Boolean,
        positiveText: Int,
        positiveListener: DialogInterface.OnClickListener?,
        negativeText: Int,
        negativeListener: DialogInterface.OnClickListener?
    ): AlertDialog = AlertDialog.Builder(context)
        .setTitle(title)
        .setMessage(message)
        .setCancelable(cancelable)
        .setPositiveButton(positiveText, positiveListener)
        .setNegativeButton(negativeText, negativeListener)
        .create()

    companion object {
        private val instance = AlertDialogHelper()

        @JvmStatic
        fun getInstance(): AlertDialogHelper = instance
    }
}
