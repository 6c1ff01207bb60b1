/*
 * Forwards a bottom sheet's agree or cancel response to its callback. All four lateinit fields
 * must be assigned before agree or cancel runs, or the call throws.
 */
package au.gov.welsarix.elvinor.expressplus.libs.widget

import au.gov.welsarix.elvinor.expressplus.libs.log.lib.Logger
import com.google.android.material.bottomsheet.BottomSheetDialog
import java.util.concurrent.atomic.AtomicBoolean

class DeclarationDialogController {

    lateinit var bottomSheet: BottomSheetDialog
    lateinit var onAgree: () -> Unit
    lateinit var onCancel: () -> Unit
    lateinit var isResponded: AtomicBoolean

    fun agree() {
        // compareAndSet lets only the first call to agree or cancel act. Any later call from
        // either method does nothing, so the sheet is dismissed and a callback fires at most once.
        if (isResponded.compareAndSet(false, true)) {
            Logger.tag("BsDeclarationDialog").info("userAgreed() called")
            bottomSheet.dismiss()
            onAgree()
        }
    }

    fun cancel() {
        if (isResponded.compareAndSet(false, true)) {
            Logger.tag("BsDeclarationDialog").info("userCancelled() called")
            bottomSheet.dismiss()
            onCancel()
        }
    }

    companion object

}
