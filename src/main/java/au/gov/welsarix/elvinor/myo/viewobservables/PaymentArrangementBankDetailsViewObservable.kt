/*
 * Binds the bank account name, BSB and account number fields and a descriptive text to the
 * JavaScript view model. Each value has its own observer that updates the matching model and
 * raises its BR id. Edits go back unchanged through callStringMethod.
 */
package au.gov.welsarix.elvinor.myo.viewobservables

import androidx.databinding.Bindable
import au.gov.welsarix.elvinor.myo.MyoViewModel
import app.shared.common.features.myo.BR
import au.gov.welsarix.elvinor.expressplus.libs.widget.models.TextFieldModel as AmountInputModel

class PaymentArrangementBankDetailsViewObservable(private val myoViewModel: MyoViewModel): PaymentArrangementNextCancelObservable(myoViewModel) {
    @Bindable
    var bankDetailsText: String = ""
    @Bindable
    val accountName: AmountInputModel = AmountInputModel()
    @Bindable
    val bsb: AmountInputModel = AmountInputModel(2)
    @Bindable
    val accountNumber: AmountInputModel = AmountInputModel(2)

    /**
     * Unlike the amount screen, the entry is passed as the raw string with no parsing.
     */
    fun editFinished(jsMethod: String, entry: String) {
        myoViewModel.callStringMethod(jsMethod, entry)
    }

    override fun getObservableIds(): List<String> {
        // All three fields are committed whatever their visibility; the amount screen checks
        // visibility first.
        val observables = paymentArrangementNextCancelIds {
            accountName.commitEditText()
            bsb.commitEditText()
            accountNumber.commitEditText()
        }
        return listOf(
            viewModel.observe("paymentArrangementVM.bankDetailsText") { value: String? ->
                value?.also {
                    bankDetailsText = it
                    notifyPropertyChanged(BR.bankDetailsText)
                }
            },
            viewModel.observe("paymentArrangementVM.accountName") { value: Map<String, Any>? ->
                handleJavaScriptCallbackForTextField(accountName, value, BR.accountName)
            },
            viewModel.observe("paymentArrangementVM.bsb") { value: Map<String, Any>? ->
                handleJavaScriptCallbackForTextField(bsb, value, BR.bsb)
            },
            viewModel.observe("paymentArrangementVM.accountNumber") { value: Map<String, Any>? ->
                handleJavaScriptCallbackForTextField(accountNumber, value, BR.accountNumber)
            },
            observables[0], observables[1]
        )
    }
}
