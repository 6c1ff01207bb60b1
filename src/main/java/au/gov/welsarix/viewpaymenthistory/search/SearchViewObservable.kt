/*
 * Mirrors a payment-history search form, held in a JavaScript view model, into bindable Android
 * widget models, and sends user actions back to the JS engine. getObservableIds registers one
 * observer per currentViewModel key. Each observer hands the incoming map to a matching init
 * method, which binds or updates a widget model and attaches a callback that calls
 * viewModel.jsEngine.dispatchAction under libraryContextName. Radio callbacks forward the index
 * they receive, while quick-select callbacks ignore it and send the shared selectedIndex field
 * instead. A null map is ignored, so the widget keeps whatever state it already had.
 */
package au.gov.welsarix.viewpaymenthistory.search

import android.content.Context
import androidx.databinding.Bindable
import au.gov.welsarix.jscore.AbstractBaseObservable
import au.gov.welsarix.jscore.JsEngineViewModel
import shared.app.base.binding.ObservableKeys
import app.selection.SelectableItem
import au.gov.welsarix.elvinor.expressplus.libs.widget.models.ButtonModel as ActionHandler
import au.gov.welsarix.elvinor.expressplus.libs.widget.models.TextFieldModel as AmountInputModel
import au.gov.welsarix.elvinor.expressplus.libs.widget.models.DatePickerModel as DateInputModel
import au.gov.welsarix.elvinor.expressplus.libs.widget.models.OptionsListModel as QuickSelectModel
import au.gov.welsarix.elvinor.expressplus.libs.widget.observables.RadioObservable as RadioSelector

/**
 * Each widget model is created once, at construction, and is then rebound in place whenever JS
 * pushes new state for its key. The context passed here is used only to build the two date
 * pickers.
 */
class SearchViewObservable(viewModel: JsEngineViewModel, context: Context) : AbstractBaseObservable(viewModel) {

    @get:Bindable
    var dateRadio = RadioSelector()
    @get:Bindable
    var amountRadio = RadioSelector()
    @get:Bindable
    var searchButton = ActionHandler()
    @get:Bindable
    var fromDateInput = DateInputModel(context)
    @get:Bindable
    var toDateInput = DateInputModel(context)
    @get:Bindable
    var keywordSearchInput = AmountInputModel(1)
    @get:Bindable
    val fromAmountInput = AmountInputModel(dhsType = "dollarsAndCents")
    @get:Bindable
    val toAmountInput = AmountInputModel(dhsType = "dollarsAndCents")
    @get:Bindable
    var dateQuickSelect = QuickSelectModel()
    @get:Bindable
    var typeSelect = QuickSelectModel()
    @get:Bindable
    var amountQuickSelect = QuickSelectModel()

    /**
     * Public and mutable, and it starts at 0. The three quick-select callbacks read it when they
     * fire instead of using the index the model passes. Whatever it holds at that moment is what
     * JS receives.
     */
    var selectedIndex: Int = 0

    private fun initAmountInputSelectRadio(value: Map<String, Any>?) {
        value?.apply {
            // The radio callback passes the model's own index straight through as the argument to
            // jsMethod.
            amountRadio.bind(this, { jsMethod, index ->
                viewModel.jsEngine.dispatchAction(viewModel.libraryContextName, jsMethod, index)
            })
        }
    }

    private fun initAmountQuickSelect(value: Map<String, Any>?) {
        value?.apply {
            // The index supplied by the model is discarded here. The dispatch uses selectedIndex,
            // as the date and type quick-selects also do.
            amountQuickSelect.bind(this, { jsMethod, _ ->
                viewModel.jsEngine.dispatchAction(viewModel.libraryContextName, jsMethod, selectedIndex)
            })
        }
    }

    private fun initDateInputSelectRadio(value: Map<String, Any>?) {
        value?.apply {
            dateRadio.bind(this, { jsMethod, index ->
                viewModel.jsEngine.dispatchAction(viewModel.libraryContextName, jsMethod, index)
            })
        }
    }

    private fun initDateQuickSelect(value: Map<String, Any>?) {
        value?.apply {
            dateQuickSelect.bind(this, { jsMethod, _ ->
                viewModel.jsEngine.dispatchAction(viewModel.libraryContextName, jsMethod, selectedIndex)
            })
        }
    }

    /**
     * Returns the ids produced by the eleven viewModel.observe calls, one per currentViewModel
     * key. Each lambda receives the key's current map, or null.
     */
    override fun getObservableIds(): List<String> {
        return listOf(
                viewModel.observe("currentViewModel.amountInputSelectRadio") { value: Map<String, Any>? ->
                    initAmountInputSelectRadio(value)
                },
                viewModel.observe("currentViewModel.dateInputSelectRadio") { value: Map<String, Any>? ->
                    initDateInputSelectRadio(value)
                },
                viewModel.observe("currentViewModel.amountQuickSelect") { value: Map<String, Any>? ->
                    initAmountQuickSelect(value)
                },
                viewModel.observe("currentViewModel.dateQuickSelect") { value: Map<String, Any>? ->
                    initDateQuickSelect(value)
                },
                viewModel.observe("currentViewModel.typeSelect") { value: Map<String, Any>? ->
                    initPaymentTypeQuickSelect(value)
                },
                viewModel.observe("currentViewModel.searchButton") { value: Map<String, Any>? ->
                    initSearchButton(value)
                },
                viewModel.observe("currentViewModel.fromDateInput") { value: Map<String, Any>? ->
                    initFromDateInput(value)
                },
                viewModel.observe("currentViewModel.toDateInput") { value: Map<String, Any>? ->
                    initToDateInput(value)
                },
                viewModel.observe("currentViewModel.fromAmountInput") { value: Map<String, Any>? ->
                    initFromAmountInput(value)
                },
                viewModel.observe("currentViewModel.toAmountInput") { value: Map<String, Any>? ->
                    initToAmountInput(value)

                },
                viewModel.observe("currentViewModel.keywordSearchInput") { value: Map<String, Any>? ->
                    initKeywordSearchInput(value)

                }
        )
    }

    private fun initFromDateInput(value: Map<String, Any>?) {
        value?.apply {
            // Uses the same helper and the same false flag as the to-date input. Only the model
            // and the ObservableKeys entry differ.
            handleJavaScriptCallbackForDate(fromDateInput, this, ObservableKeys.fromDateInput, false)
        }
    }

    private fun initKeywordSearchInput(value: Map<String, Any>?) {
        value?.apply {
            // The keyword field goes through the text-field helper, like both amount fields, each
            // with its own ObservableKeys entry.
            handleJavaScriptCallbackForTextField(keywordSearchInput, this, ObservableKeys.keywordSearchInput)
        }
    }

    private fun initPaymentTypeQuickSelect(value: Map<String, Any>?) {
        value?.apply {
            typeSelect.bind(this, { jsMethod, _ ->
                viewModel.jsEngine.dispatchAction(viewModel.libraryContextName, jsMethod, selectedIndex)
            })
        }
    }

    private fun initSearchButton(value: Map<String, Any>?) {
        value?.apply {
            // The button uses update rather than bind. Its callback receives only jsMethod, and
            // the search is dispatched with no argument.
            searchButton.update(this, { jsMethod: String ->
                // Commit every text input before the search is dispatched
                keywordSearchInput.commitEditText()
                fromAmountInput.commitEditText()
                toAmountInput.commitEditText()
                viewModel.jsEngine.dispatchAction(viewModel.libraryContextName, jsMethod)
            })
        }
    }

    private fun initToAmountInput(value: Map<String, Any>?) {
        value?.apply {
            handleJavaScriptCallbackForTextField(toAmountInput, this, ObservableKeys.toAmountInput)
        }
    }

    private fun initToDateInput(value: Map<String, Any>?) {
        value?.apply {
            handleJavaScriptCallbackForDate(toDateInput, this, ObservableKeys.toDateInput, false)
        }
    }

    private fun initFromAmountInput(value: Map<String, Any>?) {
        value?.apply {
            handleJavaScriptCallbackForTextField(fromAmountInput, this, ObservableKeys.fromAmountInput)
        }
    }

    /**
     * Public hook for the views to report finished text entry. The entry string is forwarded
     * unchanged as the sole argument to jsMethod.
     */
    fun editFinished(jsMethod: String, entry: String) {
        viewModel.jsEngine.dispatchAction(viewModel.libraryContextName, jsMethod, entry)
    }

    /**
     * A null selection does nothing. Otherwise the item goes to onOptionChanged on the model
     * passed in. selectedIndex is not changed here.
     */
    fun selectSpinnerItem(selectableModel: SelectableItem?, spinnerType: QuickSelectModel) {
        selectableModel?.apply {
            spinnerType.onOptionChanged(this)
        }
    }


}
