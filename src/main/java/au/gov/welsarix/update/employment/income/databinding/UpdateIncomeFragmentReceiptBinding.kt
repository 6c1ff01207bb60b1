package au.gov.welsarix.update.employment.income.databinding

import android.view.View
import androidx.databinding.DataBindingComponent
import au.gov.welsarix.update.employment.income.viewobservables.ReceiptViewObservable

/** Binding of layout/update_income_fragment_receipt: the ReceiptViewObservable's texts and buttons. */
class UpdateIncomeFragmentReceiptBinding(component: DataBindingComponent?, root: View) :
    UpdateIncomeScreenBinding(component, root, 11) {

    override val nextCancel = false

    override fun bind(data: Any) {
        if (data !is ReceiptViewObservable) return
        label(1, data.statusView)
        label(2, data.timestampView)
        label(3, data.receiptNumberView)
        label(4, data.bodyObservable)
        label(10, data.extraTextObservable)
        label(5, data.paymentMessage)
        label(6, data.estimateMessage)
        label(7, data.displayMessagesHeader)
        label(8, data.displayMessages)
        button(9, data.finishButton)
    }
}
