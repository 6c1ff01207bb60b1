/*
 * Keeps a payment arrangement's amount and percentage inputs, and an info-message visibility flag,
 * in step with the JavaScript view model. getObservableIds registers a single map observer for all
 * three values and adds the two ids from paymentArrangementNextCancelIds. Incoming field maps
 * update the text field models through parseAmount. editFinished sends edits back as numbers.
 */
package au.gov.welsarix.elvinor.myo.viewobservables

import android.content.Context
import android.view.View
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import au.gov.welsarix.elvinor.myo.MyoViewModel
import au.gov.welsarix.elvinor.expressplus.libs.widget.models.TextFieldModel as AmountInputModel
import app.shared.core.ui.util.asMap

class PaymentArrangementAmountViewObservable(context: Context, private val myoViewModel: MyoViewModel): PaymentArrangementNextCancelObservable(myoViewModel) {
    private val amountField = AmountInputModel(dhsType = "amount")
    val amount
        get() = amountField
    private val percentageField = AmountInputModel(2)
    val percentage
        get() = percentageField
    /**
     * Starts as View.GONE, so the message stays hidden until showInfoMessageForCCS arrives as
     * true.
     */
    private val visibilityData: MutableLiveData<Int> = MutableLiveData<Int>(View.GONE)
    val visibility: LiveData<Int>
        get() {
            return visibilityData
        }

    /**
     * The entry is parsed with parseAmount before the call, so jsMethod receives a number rather
     * than the raw text.
     */
    fun editFinished(jsMethod: String, entry: String) {
        myoViewModel.callNumberMethod(jsMethod, parseAmount(entry))
    }

    override fun getObservableIds(): List<String> {
        val observables = paymentArrangementNextCancelIds {
            // A getVisibility() of 0 equals View.VISIBLE, so only fields currently on screen get
            // their pending text committed.
            if (amount.getVisibility() == 0) amount.commitEditText()
            if (percentage.getVisibility() == 0) percentage.commitEditText()
        }
        return listOf(
            viewModel.observeItemsInMap(hashMapOf(
                "paymentArrangementAmount" to "paymentArrangementVM.paymentArrangementAmount",
                "paymentArrangementPercentage" to "paymentArrangementVM.paymentArrangementPercentage",
                "showInfoMessageForCCS" to "paymentArrangementVM.showInfoMessageForCCS"
            )) { transformedMap ->
                transformedMap?.let {
                    callIfNotNull(it["paymentArrangementAmount"]?.asMap()) { value ->
                        handleJavaScriptCallbackForTextField(amount, value) { valueVal: String -> parseAmount(valueVal) }
                    }
                    callIfNotNull(it["paymentArrangementPercentage"]?.asMap()) { value ->
                        handleJavaScriptCallbackForTextField(percentage, value) { valueVal: String -> parseAmount(valueVal) }
                    }
                    // The safe cast turns a missing or non-Boolean value into null. postValue
                    // hands the change to the main thread, so visibility may update after this
                    // callback returns.
                    callIfNotNull((it["showInfoMessageForCCS"] as? Boolean?)) { isVisible ->
                        visibilityData.postValue(if (isVisible) View.VISIBLE else View.GONE)
                    }
                }
            },
            observables[0],
            observables[1]
        )
    }
}
