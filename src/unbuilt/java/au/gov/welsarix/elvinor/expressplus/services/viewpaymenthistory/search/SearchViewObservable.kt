/*
 * Holds the bindable widget models of a payment history search form and connects them to a
 * JavaScript engine. getObservableIds registers one observed map that pairs each widget key with a
 * path under currentViewModel. When that map arrives, each key present as a map is routed to an
 * init or handle method for its widget. The init methods bind the radios, option lists and search
 * button so that user actions send the handler name supplied by the script back to the engine
 * under the view model's context name. Text and date fields are handed to shared callback helpers
 * along with a fixed numeric argument.
 */
package au.gov.welsarix.elvinor.expressplus.services.viewpaymenthistory.search

import android.content.Context
import androidx.databinding.Bindable
import au.gov.welsarix.elvinor.expressplus.libs.jscore.AbstractBaseObservable
import au.gov.welsarix.elvinor.expressplus.libs.jscore.JsEngineViewModel
import au.gov.welsarix.elvinor.expressplus.libs.widget.models.ButtonModel
import au.gov.welsarix.elvinor.expressplus.libs.widget.models.DatePickerModel
import au.gov.welsarix.elvinor.expressplus.libs.widget.models.OptionsListModel
import au.gov.welsarix.elvinor.expressplus.libs.widget.models.TextFieldModel
import au.gov.welsarix.elvinor.expressplus.libs.widget.observables.RadioObservable
import app.mapping.asMutableMap
import app.selection.SelectableItem

class SearchViewObservable(
    viewModel: JsEngineViewModel,
    context: Context
) : AbstractBaseObservable(viewModel) {
    /**
     * Sent as the data of each amount, date and type quick-select dispatch. Within this class it
     * is only set to 0 here, so those dispatches carry whatever value other code has assigned.
     */
    var selectionIndex: Int = 0
    /* Amount */
    @Bindable
    var amountInputSelectRadio: RadioObservable = RadioObservable()
    /**
     * Both amount fields are fixed vals set up for dollars-and-cents entry. The search button
     * commits them before it dispatches its handler.
     */
    @Bindable
    val fromAmountInput: TextFieldModel = TextFieldModel(inputType = "dollarsAndCents")
    @Bindable
    val toAmountInput: TextFieldModel = TextFieldModel(inputType = "dollarsAndCents")
    @Bindable
    var amountQuickSelect: OptionsListModel = OptionsListModel()
    /* Date */
    @Bindable
    var dateInputSelectRadio: RadioObservable = RadioObservable()
    @Bindable
    var fromDateInput: DatePickerModel = DatePickerModel(context)
    @Bindable
    var toDateInput: DatePickerModel = DatePickerModel(context)
    @Bindable
    var keywordSearchInput: TextFieldModel = TextFieldModel(1)
    @Bindable
    var dateQuickSelect: OptionsListModel = OptionsListModel()
    /* Type */
    @Bindable
    var typeSelect: OptionsListModel = OptionsListModel()
    /* Search Button*/
    @Bindable
    var searchButton: ButtonModel = ButtonModel()

    /**
     * Unlike the other dispatches, which use viewModel.contextName, this one always targets the
     * fixed "dhs-vph" context, passing the given method name and entry string.
     */
    fun dispatchDhsVphAction(jsMethod: String, entry: String) {
        viewModel.jsEngine.dispatchAction("dhs-vph", jsMethod, entry)
    }

    /**
     * A null map leaves the radio untouched. Otherwise the radio is bound, and on selection it
     * dispatches the script's handler name with the chosen index as data.
     */
    fun initAmountInputSelectRadio(value: Map<String, Any>?) {
        value?.let {
            amountInputSelectRadio.bind(it) { jsMethod, index ->
                viewModel.jsEngine.dispatchAction(
                    currentContextModel = viewModel.contextName,
                    jsHandler = jsMethod,
                    data = index
                )
            }
        }
    }


    /**
     * Returns a single observation id. The map keys are the names looked up in the callback below,
     * and the values are the script-side paths, so a key added here needs a matching lookup below
     * to have any effect.
     */
    override fun getObservableIds(): List<String?> {
        return listOf(
            observeMap(
                hashMapOf(
                    "amountInputSelectRadio" to "currentViewModel.amountInputSelectRadio",
                    "dateInputSelectRadio" to "currentViewModel.dateInputSelectRadio",
                    "amountQuickSelect" to "currentViewModel.amountQuickSelect",
                    "dateQuickSelect" to "currentViewModel.dateQuickSelect",
                    "typeSelect" to "currentViewModel.typeSelect",
                    "searchButton" to "currentViewModel.searchButton",
                    "fromDateInput" to "currentViewModel.fromDateInput",
                    "toDateInput" to "currentViewModel.toDateInput",
                    "fromAmountInput" to "currentViewModel.fromAmountInput",
                    "toAmountInput" to "currentViewModel.toAmountInput",
                    "keywordSearchInput" to "currentViewModel.keywordSearchInput"
                )
            ) {
                // A null payload is ignored. Each callIfNotNull step runs only when its key is
                // present and yields a mutable map. A partial update, for example one carrying
                // only searchButton, therefore refreshes just that widget while the rest keep
                // their state.
                it?.let {
                    callIfNotNull(it["amountInputSelectRadio"]?.asMutableMap()) {
                        initAmountInputSelectRadio(it)
                    }

                    callIfNotNull(it["dateInputSelectRadio"]?.asMutableMap()) {
                        initDateInputSelectRadio(it)
                    }

                    callIfNotNull(it["amountQuickSelect"]?.asMutableMap()) {
                        initAmountQuickSelect(it)
                    }

                    callIfNotNull(it["dateQuickSelect"]?.asMutableMap()) {
                        initDateQuickSelect(it)
                    }

                    callIfNotNull(it["typeSelect"]?.asMutableMap()) {
                        initPaymentTypeQuickSelect(it)
                    }

                    callIfNotNull(it["searchButton"]?.asMutableMap()) {
                        initSearchButton(it)
                    }

                    callIfNotNull(it["fromDateInput"]?.asMutableMap()) {
                        handleFromDateInputCallback(it)
                    }

                    callIfNotNull(it["toDateInput"]?.asMutableMap()) {
                        handleToDateInputCallback(it)
                    }

                    callIfNotNull(it["fromAmountInput"]?.asMutableMap()) {
                        handleFromAmountInputCallback(it)
                    }

                    callIfNotNull(it["toAmountInput"]?.asMutableMap()) {
                        handleToAmountInputCallback(it)
                    }

                    callIfNotNull(it["keywordSearchInput"]?.asMutableMap()) {
                        handleKeywordSearchInputCallback(it)
                    }
                }
            }
        )
    }

    /**
     * On selection, the option list's handler name is dispatched with selectionIndex as data, and
     * the index argument given to the lambda is ignored.
     */
    fun initAmountQuickSelect(value: MutableMap<String, Any>?) {
        value?.let {
            amountQuickSelect.bind(it) { onDidSelectIndexAmountJsFn, _ ->
                viewModel.jsEngine.dispatchAction(
                    currentContextModel = viewModel.contextName,
                    jsHandler = onDidSelectIndexAmountJsFn,
                    data = selectionIndex
                )
            }
        }
    }

    /**
     * Forwards a non-null item to the given option list's onChanged; a null item does nothing.
     */
    fun setSpinnerSelection(selectableModel: SelectableItem?, spinnerType: OptionsListModel) {
        if (selectableModel != null) {
            spinnerType.onChanged(selectableModel)
        }
    }

    /**
     * Mirrors initAmountInputSelectRadio for the date radio, sending the selected index to the
     * script's handler.
     */
    fun initDateInputSelectRadio(value: MutableMap<String, Any>?) {
        value?.let {
            dateInputSelectRadio.bind(it) { jsMethod, index ->
                viewModel.jsEngine.dispatchAction(
                    currentContextModel = viewModel.contextName,
                    jsHandler = jsMethod,
                    data = index
                )
            }
        }
    }

    fun initDateQuickSelect(value: MutableMap<String, Any>?) {
        value?.let {
            dateQuickSelect.bind(it) { onDidSelectIndexDateJsFn, _ ->
                viewModel.jsEngine.dispatchAction(
                    currentContextModel = viewModel.contextName,
                    jsHandler = onDidSelectIndexDateJsFn,
                    data = selectionIndex
                )
            }
        }
    }

    /**
     * Routes the from-amount payload to the shared text field helper with the numeric argument
     * 201. The other text field handlers follow the same pattern with their own numbers.
     */
    fun handleFromAmountInputCallback(value: MutableMap<String, Any>) {
        handleJavaScriptCallbackForTextField(fromAmountInput, value, 201)
    }

    /**
     * Date fields go to the date helper with a false flag, as the to-date handler does too.
     */
    fun handleFromDateInputCallback(value: MutableMap<String, Any>) {
        handleJavaScriptCallbackForDate(fromDateInput, value, 202, false)
    }

    fun handleKeywordSearchInputCallback(value: MutableMap<String, Any>) {
        handleJavaScriptCallbackForTextField(keywordSearchInput, value, 267)
    }

    /**
     * Same pattern as the amount and date quick selects, applied to the payment type list.
     */
    fun initPaymentTypeQuickSelect(value: MutableMap<String, Any>?) {
        value?.let {
            typeSelect.bind(it) { onDidSelectIndexTypeJsFn, _ ->
                viewModel.jsEngine.dispatchAction(
                    currentContextModel = viewModel.contextName,
                    jsHandler = onDidSelectIndexTypeJsFn,
                    data = selectionIndex
                )
            }
        }
    }

    /**
     * Uses update rather than bind, and its parameter is non-null. The three text fields are
     * committed first so that edits still in progress are applied before the search handler is
     * dispatched; moving the dispatch above them would run the search before those commits.
     */
    fun initSearchButton(value: MutableMap<String, Any>) {
        searchButton.update(value) { searchPaymentHistoryJsFn ->
            keywordSearchInput.commitEditText()
            fromAmountInput.commitEditText()
            toAmountInput.commitEditText()
            viewModel.jsEngine.dispatchAction(currentContextModel = viewModel.contextName, jsHandler = searchPaymentHistoryJsFn)
        }
    }

    fun handleToAmountInputCallback(value: MutableMap<String, Any>) {
        handleJavaScriptCallbackForTextField(toAmountInput, value, 526)
    }

    /**
     * Counterpart of handleFromDateInputCallback for the end date, passing 527 and the same false
     * flag.
     */
    fun handleToDateInputCallback(value: MutableMap<String, Any>) {
        handleJavaScriptCallbackForDate(toDateInput, value, 527, false)
    }
}
