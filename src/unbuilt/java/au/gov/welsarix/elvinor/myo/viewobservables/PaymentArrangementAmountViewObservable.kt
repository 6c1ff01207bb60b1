package au.gov.welsarix.elvinor.myo.viewobservables

import android.content.Context
import android.view.View
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import au.gov.welsarix.elvinor.myo.MyoViewModel
import common.app.core.util.input.AmountInputModel
import common.app.core.util.json.asMap

/**
 * Every script update to the amount or percentage is parsed with parseAmount before it reaches its
 * field.
 */
class PaymentArrangementAmountViewObservable(context: Context, private val myoViewModel: MyoViewModel): PaymentArrangementNextCancelObservable(myoViewModel) {
    private val amountField = AmountInputModel(id = "amount")
    val amount
        get() = amountField
    private val percentageField = AmountInputModel(2)
    val percentage
        get() = percentageField
    /**
     * Hidden until the script reports showInfoMessageForCCS as true.
     */
    private val visibilityData: MutableLiveData<Int> = MutableLiveData<Int>(View.GONE)
    val visibility: LiveData<Int>
        get() {
            return visibilityData
        }

    /**
     * The typed entry is parsed with parseAmount and sent to the script as a number, not as raw
     * text.
     */
    fun editFinished(jsMethod: String, entry: String) {
        myoViewModel.callNumberMethod(jsMethod, parseAmount(entry))
    }

    override fun getObservableIds(): List<String> {
        val observables = getNextCancelIds {
            // Only fields whose view state is 0 are reset on next or cancel. Any other state is
            // left as it is.
            if (amount.getViewState() == 0) amount.onNextCancel()
            if (percentage.getViewState() == 0) percentage.onNextCancel()
        }
        return listOf(
            viewModel.observeItemsInMap(hashMapOf(
                "paymentArrangementAmount" to "paymentArrangementVM.paymentArrangementAmount",
                "paymentArrangementPercentage" to "paymentArrangementVM.paymentArrangementPercentage",
                "showInfoMessageForCCS" to "paymentArrangementVM.showInfoMessageForCCS"
            )) { transformedMap ->
                transformedMap?.let {
                    // A missing or non-map entry is skipped. The other keys in the same update are
                    // still applied.
                    it["paymentArrangementAmount"]?.asMap().callIfNotNull { value ->
                        handleJavaScriptCallbackForTextField(amount, value) { valueVal: String -> parseAmount(valueVal) }
                    }
                    it["paymentArrangementPercentage"]?.asMap().callIfNotNull { value ->
                        handleJavaScriptCallbackForTextField(percentage, value) { valueVal: String -> parseAmount(valueVal) }
                    }
                    (it["showInfoMessageForCCS"] as? Boolean?).callIfNotNull { isVisible ->
                        visibilityData.postValue(if (isVisible) View.VISIBLE else View.GONE)
                    }
                }
            },
            observables[0],
            observables[1]
        )
    }
}
