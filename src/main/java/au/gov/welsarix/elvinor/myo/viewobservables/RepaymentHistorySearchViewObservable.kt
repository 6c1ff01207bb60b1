/*
 * Holds the widget models for the repayment history search form and keeps each one in step with a
 * matching key under repaymentHistoryVM in the JavaScript view model. getObservableIds registers
 * one observer per widget. Each observer routes its value through a base-class helper chosen by
 * widget kind (radio, spinner, date, text field or button), together with that widget's BR id so
 * bound views refresh. Input flows back the other way through editFinished, which sends a parsed
 * amount to a named JavaScript method.
 */
package au.gov.welsarix.elvinor.myo.viewobservables

import android.content.Context
import android.view.View
import androidx.databinding.Bindable
import au.gov.welsarix.elvinor.myo.MyoViewModel
import app.shared.common.features.myo.BR
import au.gov.welsarix.elvinor.expressplus.libs.widget.observables.DateSelectObservable as DateSelection
import au.gov.welsarix.elvinor.expressplus.libs.widget.observables.RadioObservable as RadioSelector
import au.gov.welsarix.elvinor.expressplus.libs.widget.models.ButtonModel as ActionHandler
import au.gov.welsarix.elvinor.expressplus.libs.widget.models.TextFieldModel as AmountInputModel
import au.gov.welsarix.elvinor.expressplus.libs.widget.models.DatePickerModel as DateInputModel

/**
 * The same view model reaches the base class as viewModel for observing, and the private typed
 * reference is kept for callNumberMethod.
 */
class RepaymentHistorySearchViewObservable(context: Context, private val myoViewModel: MyoViewModel) : AbstractMyoViewObservable(myoViewModel) {
    @Bindable
    val dateToggle: RadioSelector = RadioSelector()

    @Bindable
    val datePeriodSelect: DateSelection = DateSelection()

    @Bindable
    val dateRangeFromDateInput: DateInputModel = DateInputModel(context)

    @Bindable
    val dateRangeToDateInput: DateInputModel = DateInputModel(context)

    @Bindable
    val debtSelect: DateSelection = DateSelection()

    @Bindable
    val transactionSelect: DateSelection = DateSelection()

    @Bindable
    val amountToggle: RadioSelector = RadioSelector()

    @Bindable
    val amountSelect: DateSelection = DateSelection()

    /**
     * Both amount fields are created with the amount type, and only visible ones have their text
     * committed when the search button block runs.
     */
    @Bindable
    val amountLowerInput: AmountInputModel = AmountInputModel(dhsType = "amount")

    @Bindable
    val amountUpperInput: AmountInputModel = AmountInputModel(dhsType = "amount")

    @Bindable
    val searchButton: ActionHandler = ActionHandler()

    /**
     * Converts the raw entry with parseAmount before the call, so the JavaScript side receives a
     * number rather than the typed text; jsMethod names the method to invoke.
     */
    fun editFinished(jsMethod: String, entry: String) {
        myoViewModel.callNumberMethod(jsMethod, parseAmount(entry))
    }

    /**
     * Returns the ids of all eleven observers, one per bound widget. Each helper call receives the
     * widget, the incoming map (which may be null) and the BR id to notify.
     */
    override fun getObservableIds(): List<String> {
        return listOf(
            viewModel.observe("repaymentHistoryVM.dateToggle") { value: Map<String, Any>? ->
                handleJavaScriptCallbackForRadio(dateToggle, value, BR.dateToggle)
            },
            viewModel.observe("repaymentHistoryVM.datePeriodSelect") { value: Map<String, Any>? ->
                handleJavaScriptCallbackForSpinner(datePeriodSelect, value, BR.datePeriodSelect)
            },
            viewModel.observe("repaymentHistoryVM.dateRangeFromDateInput") { value: Map<String, Any>? ->
                handleJavaScriptCallbackForDate(dateRangeFromDateInput, value, BR.dateRangeFromDateInput)
            },
            viewModel.observe("repaymentHistoryVM.dateRangeToDateInput") { value: Map<String, Any>? ->
                handleJavaScriptCallbackForDate(dateRangeToDateInput, value, BR.dateRangeToDateInput)
            },
            viewModel.observe("repaymentHistoryVM.debtSelect") { value: Map<String, Any>? ->
                handleJavaScriptCallbackForSpinner(debtSelect, value, BR.debtSelect)
            },
            viewModel.observe("repaymentHistoryVM.transactionSelect") { value: Map<String, Any>? ->
                handleJavaScriptCallbackForSpinner(transactionSelect, value, BR.transactionSelect)
            },
            viewModel.observe("repaymentHistoryVM.amountToggle") { value: Map<String, Any>? ->
                handleJavaScriptCallbackForRadio(amountToggle, value, BR.amountToggle)
            },
            viewModel.observe("repaymentHistoryVM.amountSelect") { value: Map<String, Any>? ->
                handleJavaScriptCallbackForSpinner(amountSelect, value, BR.amountSelect)
            },
            viewModel.observe("repaymentHistoryVM.amountLowerInput") { value: Map<String, Any>? ->
                handleJavaScriptCallbackForTextField(amountLowerInput, value, BR.amountLowerInput)
            },
            viewModel.observe("repaymentHistoryVM.amountUpperInput") { value: Map<String, Any>? ->
                handleJavaScriptCallbackForTextField(amountUpperInput, value, BR.amountUpperInput)
            },
            viewModel.observe("repaymentHistoryVM.searchButton") { value: Map<String, Any>? ->
                handleJavaScriptCallbackForButton(searchButton, value, BR.searchButton) {
                    // Pending text in a visible amount field is committed before the block ends.
                    // Fields with any other visibility are skipped, so hidden inputs keep their
                    // model state.
                    if (amountLowerInput.getVisibility() == View.VISIBLE) amountLowerInput.commitEditText()
                    if (amountUpperInput.getVisibility() == View.VISIBLE) amountUpperInput.commitEditText()
                }
            }
        )
    }
}
