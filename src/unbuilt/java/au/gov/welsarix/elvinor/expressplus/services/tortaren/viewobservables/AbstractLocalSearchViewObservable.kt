/*
 * Connects a search screen's DOM ids to a search text field, an option-select property and a next
 * button, and feeds the options it receives into a local search adapter. The adapter also receives
 * the search text stream. A value arriving on "optionSelect" can update the option label, and it
 * is turned into selectable models that go to the adapter only once. Clicks on adapter items
 * dispatch that item's action. The click subscription is added in onCreate and disposed in
 * onDestroy.
 */
package au.gov.welsarix.elvinor.expressplus.services.tortaren.viewobservables

import androidx.lifecycle.LifecycleOwner

import au.gov.welsarix.elvinor.expressplus.libs.log.lib.AppLogger
import au.gov.welsarix.elvinor.expressplus.libs.widget.models.TextFieldModel
import au.gov.welsarix.elvinor.expressplus.libs.widget.observables.LabelObservable
import au.gov.welsarix.elvinor.expressplus.libs.widget.observables.SelectableItem
import au.gov.welsarix.elvinor.expressplus.services.tortaren.TortaRenViewModel
import au.gov.welsarix.elvinor.expressplus.services.tortaren.adapters.LocalSearchAdapter
import au.gov.welsarix.elvinor.expressplus.services.tortaren.viewobservables.add.AbstractSearchViewObservable

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.subjects.SingleSubject

import app.selection.SelectableModels

import rx.composite.DisposableGroup

class AbstractLocalSearchViewObservable(
    lifecycleOwner: LifecycleOwner,
    tortaRenViewModel: TortaRenViewModel,
    searchTextObservable: Observable<String>,
    private val onNextClicked: (String) -> Unit
) : AbstractSearchViewObservable(tortaRenViewModel) {

    /**
     * The field reads its current value from the view model's search text getter rather than
     * holding its own copy.
     */
    private val searchTextField = TextFieldModel(
        stateRetriever = tortaRenViewModel::getSearchText
    )

    /**
     * A SingleSubject delivers at most one successful value, so later onSuccess calls are ignored
     * and the adapter keeps the first non-empty option list for the life of this object.
     */
    private val itemsSubject = SingleSubject.create<SelectableModels>()
    val optionModel = LabelObservable()

    val searchAdapter = LocalSearchAdapter(
        lifecycleOwner = lifecycleOwner,
        selectableItems = itemsSubject,
        queryTextObservable = searchTextObservable,
        itemColor = 0,
        jsDispatcher = tortaRenViewModel.jsDispatcher()
    )

    private val disposables = DisposableGroup()

    /**
     * Each registration returns an id string. The next button passes a String to onNextClicked
     * when tapped.
     */
    override fun getObservableIds(): List<String> = listOf(
        viewObserveTextFieldDispatchAction("searchTextInput", searchTextField),
        observeOptionSelect("optionSelect"),
        viewObserveButton(
            domId = "nextButton",
            action = nextButtonAction(),
            onTapped = onNextClicked
        )
    )

    override fun onCreate(owner: LifecycleOwner) {
        super.onCreate(owner)

        // Kept in disposables so that onDestroy can end the click subscription together with the
        // observer's lifecycle.
        disposables.add(
            searchAdapter.itemClicks.L(::listenForClicks)
        )
    }

    override fun onDestroy(owner: LifecycleOwner) {
        super.onDestroy(owner)

        disposables.dispose()
    }

    /**
     * Dispatches the given action only while the adapter reports a selection and returns true.
     * With no selection nothing is dispatched and the result is false.
     */
    fun tryDispatchTap(onTapped: String): Boolean {
        if (searchAdapter.hasSelected()) {
            actionDispatcher().dispatchAction(onTapped)
            return true
        }

        return false
    }

    private fun observeOptionSelect(jsProperty: String): String =
        viewObserve(jsProperty) { onOptionSelected(it) }

    private fun onOptionSelected(value: Map<String, Any>?) {
        if (value != null) {
            // A label that is missing or is not a String becomes the empty string. A null value
            // leaves the current label as it is.
            optionModel.setOptionalLabel(value["label"] as? String ?: "")
        }

        toSelectableModels(value)?.also {
            // Skipping empty lists stops them from using up the subject's single emission, so a
            // later non-empty list can still reach the adapter.
            if (it.models.isNotEmpty()) {
                itemsSubject.onSuccess(it)
            }
        }
    }

    private fun listenForClicks(item: SelectableItem) {
        AppLogger.tag(TAG).d("listenForClicks before finding item.")
        // Each click dispatches the action carried by the clicked item's model.
        actionDispatcher().dispatchAction(item.model.action)
    }
}
