/*
 * Shared base for screens that search a remote source. Typed text lives in searchTextInput.
 * Results arrive as a map through observeOptionSelect; extractItems parses them and they are
 * pushed into itemsList, which remoteSearchAdapter is built with. Taps on adapter items dispatch
 * the item's value to the view model. Button taps go through dispatchTapAction. The item-tap
 * subscription is made in onCreate and held in disposables until onDestroy, so those lifecycle
 * callbacks must run for item taps to reach the view model.
 */
package au.gov.welsarix.elvinor.expressplus.services.addressaccommodationcontact.views.address.addeditaddress.rapidaddresscollection

import android.content.Context
import androidx.lifecycle.LifecycleOwner
import au.gov.welsarix.elvinor.expressplus.libs.log.lib.DhsLogger
import au.gov.welsarix.elvinor.expressplus.libs.widget.models.TextFieldModel
import au.gov.welsarix.elvinor.expressplus.libs.widget.models.TextMessageViewModel
import au.gov.welsarix.elvinor.expressplus.libs.widget.observables.DhsLabelObservable
import au.gov.welsarix.elvinor.expressplus.libs.widget.observables.SelectableItem
import au.gov.welsarix.elvinor.expressplus.services.addressaccommodationcontact.AddressAccommodationContactViewModel
import au.gov.welsarix.elvinor.expressplus.services.addressaccommodationcontact.adapter.RemoteSearchAdapterUnused
import rx.composite.DisposableGroup
import io.reactivex.rxjava3.subjects.a_2
import kotlinx.coroutines.CoroutineDispatcher
import app.mapping.asMapArrayChecked
import app.mapping.asMapList
import app.selection.SelectableModels

abstract class AbstractRemoteSearchViewObservable(
    lifecycleOwner: LifecycleOwner,
    accViewModel: AddressAccommodationContactViewModel,
    private val context: Context,
    mainDispatcher: CoroutineDispatcher
) : AbstractSearchViewObservable(accViewModel) {
    val textMessageViewModel = TextMessageViewModel(mainDispatcher = mainDispatcher)
    val errorObservable = DhsLabelObservable()
    val searchTextInput = TextFieldModel(dispatchActionOnChange = accViewModel::stateName)
    private val itemsList: a_2<SelectableModels> = a_2.Z()
    val remoteSearchAdapter = RemoteSearchAdapterUnused(lifecycleOwner, itemsList, mainDispatcher)

    /**
     * Reads the "value" entry. An array goes through asMapArrayChecked and fromArray, and a list
     * through asMapList and fromList. A null map, a missing key or any other type gives null. For
     * example, {"value": [m1, m2]} held as a List yields models built from m1 and m2.
     */
    private fun extractItems(value: Map<String, Any>?): SelectableModels? {
        var data: SelectableModels? = null
        value?.get("value").also { any ->
            if (any is Array<*>) {
                data = any.asMapArrayChecked().let { SelectableModels.fromArray(it) }
            } else if (any is List<*>) {
                data = any.asMapList().let { SelectableModels.fromList(it) }
            }
        }
        return data
    }

    /**
     * itemsList receives a new emission only when extractItems returned models, so a result
     * without an array or list pushes nothing to it.
     */
    private fun handleSearchResult(value: Map<String, Any>?) {
        val selectableModels: SelectableModels? = extractItems(value)
        errorObservable.setOptionalLabel(value?.get("error") as String)
        selectableModels?.let {
            itemsList.onNext(it)
        }
    }

    val disposables = DisposableGroup()

    // Refuses the tap while search text is entered but no result has been picked.
    open fun dispatchTapAction(onTapped: String): Boolean {
        val searchFieldNotEmpty = searchTextInput.value.isNullOrEmpty().not()
        val itemSelected = remoteSearchAdapter.hasSelection()
        // Text "12 Ma" with nothing selected returns false without dispatching. Empty or null text
        // dispatches whether or not an item is selected.
        if (searchFieldNotEmpty && itemSelected.not()) {
            return false
        }
        viewModel.dispatchAction(onTapped)
        return true
    }

    fun observeOptionSelect(
        jsProperty: String
    ) = viewObserve(jsProperty, forward = { map: Map<String, Any>? -> handleSearchResult(map) })

    override fun onCreate(owner: LifecycleOwner) {
        super.onCreate(owner)
        disposables.add(remoteSearchAdapter.itemTaps.L { onItemClicked(it as SelectableItem) })
    }

    override fun onDestroy(owner: LifecycleOwner) {
        super.onDestroy(owner)
        disposables.dispose()
    }

    private fun onItemClicked(selectableItem: SelectableItem) {
        DhsLogger.tag(TAG)
            .info("listenForClicks before finding item.")
        viewModel.dispatchAction(selectableItem.item.value)
    }

}
