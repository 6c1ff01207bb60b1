package app.core.common.platform.utils

import android.content.Context
import android.content.DialogInterface
import androidx.appcompat.app.AlertDialog

/** One-button alert dialogs of the landing page. */
class DialogHelper private constructor() {

    fun createAlertDialog(
        context: Context?, title: Int, message: Int, cancelable: Boolean,
        positiveText: String, positiveListener: DialogInterface.OnClickListener
    ): AlertDialog = AlertDialog.Builder(context!!)
        .setTitle(title)
        .setMessage(message)
        .setCancelable(cancelable)
        .setPositiveButton(positiveText, positiveListener)
        .create()

    /** A two-button alert with a message given as text (the sticky list's delete prompts). */
    fun createDialog(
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
        private val instance = DialogHelper()

        @JvmStatic
        fun getInstance(): DialogHelper = instance
    }
}
