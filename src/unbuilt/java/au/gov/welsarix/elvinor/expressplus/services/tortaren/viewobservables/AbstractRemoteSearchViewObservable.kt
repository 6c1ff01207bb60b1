/*
 * Abstract base for a remote search screen that shares the search text field with its subclasses
 * and passes option values to a remote search adapter. A subclass registers "optionSelect", or any
 * other property, through observeOptionSelect. Each non-null conversion of the value is passed to
 * the adapter's item source with onNext, and empty lists are passed too. Clicks on adapter items
 * dispatch the item's model action. The click subscription runs from onCreate until onDestroy.
 */
package au.gov.welsarix.elvinor.expressplus.services.tortaren.viewobservables

import androidx.lifecycle.LifecycleOwner

import au.gov.welsarix.elvinor.expressplus.libs.log.lib.AppLogger
import au.gov.welsarix.elvinor.expressplus.libs.widget.models.TextFieldModel
import au.gov.welsarix.elvinor.expressplus.libs.widget.models.TextMessageViewModel
import au.gov.welsarix.elvinor.expressplus.libs.widget.observables.SelectableItem
import au.gov.welsarix.elvinor.expressplus.services.tortaren.TortaRenViewModel
import au.gov.welsarix.elvinor.expressplus.services.tortaren.adapters.RemoteSearchAdapterStudyDetail
import au.gov.welsarix.elvinor.expressplus.services.tortaren.viewobservables.add.AbstractSearchViewObservable

import io.reactivex.rxjava3.subjects.a_2

import app.selection.SelectableModels

import rx.composite.DisposableGroup

abstract class AbstractRemoteSearchViewObservable(
    lifecycleOwner: LifecycleOwner,
    tortaRenViewModel: TortaRenViewModel
) : AbstractSearchViewObservable(tortaRenViewModel) {

    private val messageViewModel = TextMessageViewModel(dispatcher = tortaRenViewModel.jsDispatcher())

    /**
     * Public so that subclasses can register it with their own DOM ids. Its value comes from the
     * view model's search text.
     */
    val searchTextField = TextFieldModel(
        stateRetriever = tortaRenViewModel::getSearchText
    )

    private val itemsSubject = a_2.Z<SelectableModels>()

    val adapter = RemoteSearchAdapterStudyDetail(
        lifecycleOwner = lifecycleOwner,
        selectableItems = itemsSubject,
        jsDispatcher = tortaRenViewModel.jsDispatcher()
    )
    private val disposables = DisposableGroup()

    /**
     * The click subscription is stored so that onDestroy can dispose it.
     */
    override fun onCreate(owner: LifecycleOwner) {
        super.onCreate(owner)

        disposables.add(
            adapter.itemClicks.L(::listenForClicks)
        )
    }

    override fun onDestroy(owner: LifecycleOwner) {
        super.onDestroy(owner)

        disposables.dispose()
    }

    /**
     * Open so that subclasses can change when a tap goes through. The base version dispatches only
     * when the adapter has a selection and returns whether it did.
     */
    open fun tryDispatchTap(onTapped: String): Boolean {
        if (adapter.hasSelected()) {
            actionDispatcher().dispatchAction(onTapped)
            return true
        }

        return false
    }

    /**
     * Returns the id produced by viewObserve, so subclasses can include it in the ids they
     * register.
     */
    fun observeOptionSelect(jsProperty: String): String =
        viewObserve(jsProperty) { onOptionSelected(it) }

    private fun onOptionSelected(value: Map<String, Any>?) {
        // No emptiness check is made here, so an empty model list is forwarded just like any
        // other.
        toSelectableModels(value)?.also {
            itemsSubject.onNext(it)
        }
    }

    private fun listenForClicks(item: SelectableItem) {
        AppLogger.tag(TAG).log("listenForClicks before finding item.")
        actionDispatcher().dispatchAction(item.model.action)
    }
}
