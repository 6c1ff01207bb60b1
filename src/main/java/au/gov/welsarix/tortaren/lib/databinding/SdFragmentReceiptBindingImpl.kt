package au.gov.welsarix.tortaren.lib.databinding

import android.view.View
import androidx.databinding.DataBindingComponent
import au.gov.welsarix.tortaren.viewobservables.common.ReceiptViewObservable

/** Binding of the views of layout/sd_fragment_receipt (see [SdBinding]). */
class SdFragmentReceiptBindingImpl(component: DataBindingComponent?, root: View) : SdBinding(component, root, 3) {

    override fun bind(data: Any) {
        if (data !is ReceiptViewObservable) return
        label(1, data.messageText)
        button(2, data.finishButton)
    }
}
