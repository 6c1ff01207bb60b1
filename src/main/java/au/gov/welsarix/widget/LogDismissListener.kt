/*
 * Logs each dismissal of the bottom sheet dialog under the same tag the options view uses, then
 * calls dismiss on it.
 */
package au.gov.welsarix.widget

import android.content.DialogInterface
import au.gov.welsarix.elvinor.expressplus.libs.log.lib.Logger
import com.google.android.material.bottomsheet.BottomSheetDialog

class LogDismissListener(private val dialog: BottomSheetDialog) : DialogInterface.OnDismissListener {
    override fun onDismiss(di: DialogInterface) {
        Logger.tag("BottomSheetOptionsView").log("userCancelled() called 3")
        dialog.dismiss()
    }

}
