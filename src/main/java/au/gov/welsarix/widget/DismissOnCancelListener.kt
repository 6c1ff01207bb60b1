/*
 * Dismisses the given bottom sheet dialog when it is cancelled.
 */
package au.gov.welsarix.widget

import android.content.DialogInterface
import com.google.android.material.bottomsheet.BottomSheetDialog

class DismissOnCancelListener(private val dialog: BottomSheetDialog) : DialogInterface.OnCancelListener {
    override fun onCancel(di: DialogInterface) {
        dialog.dismiss()
    }
}
