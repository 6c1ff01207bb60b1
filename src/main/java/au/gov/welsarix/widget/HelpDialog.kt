package au.gov.welsarix.widget

import android.content.Context

/**
 * Shows a flow's help text in the app's help sheet.
 */
object HelpDialog {
    @JvmStatic
    fun show(context: Context, helpText: String) {
        BsHelpDialog.show(context, helpText)
    }
}
