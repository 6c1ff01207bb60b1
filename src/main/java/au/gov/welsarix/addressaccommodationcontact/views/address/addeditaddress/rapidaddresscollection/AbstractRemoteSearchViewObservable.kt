/*
 * Holds the state for a search screen whose results come from the view model. Values observed at a
 * select-input property are parsed into a SearchResponse and pushed into a BehaviorSubject that
 * feeds adapter2, and the value's "error" entry sets errorMessage. On ON_CREATE, taps on adapter
 * items are subscribed, and each tap dispatches the tapped item's action name. The subscriptions
 * are disposed on ON_DESTROY and again in onDestroy. Subclasses add observeSelectInput to their
 * observed properties and call dispatchIfReady from their buttons.
 */
package au.gov.welsarix.addressaccommodationcontact.views.address.addeditaddress.rapidaddresscollection

import android.content.Context
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.OnLifecycleEvent
import au.gov.welsarix.addressaccommodationcontact.AddressAccommodationContactViewModel
import au.gov.welsarix.addressaccommodationcontact.adapter.RemoteSearchAdapterUnused
import au.gov.welsarix.widget.models.TextMessageViewModel
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.Consumer
import io.reactivex.subjects.BehaviorSubject
import au.gov.welsarix.elvinor.expressplus.libs.log.lib.Logger
import au.gov.welsarix.elvinor.expressplus.libs.widget.models.TextFieldModel as AmountInputModel
import common.app.core.ui.model.SearchItem
import au.gov.welsarix.elvinor.expressplus.libs.widget.observables.DhsLabelObservable as TextHolder
import common.app.core.ui.search.SearchResponse as MultiSelectArray
import shared.mobile.core.ui.util.JsonUtils

abstract class AbstractRemoteSearchViewObservable constructor(
    lifecycleOwner: LifecycleOwner,
    accViewModel: AddressAccommodationContactViewModel,
    context: Context
) : AbstractSearchViewObservable(context, accViewModel) {

    init {
        // The instance is created but not kept.
        TextMessageViewModel()
    }

    val errorMessage = TextHolder()

    val searchTextInput = AmountInputModel(stateRetriever = { accViewModel.stateName })
    /**
     * A BehaviorSubject replays the most recent parsed selection to any subscriber that arrives
     * later.
     */
    private val selectionSubject = BehaviorSubject.create<MultiSelectArray>()
    val adapter2 = RemoteSearchAdapterUnused(lifecycleOwner, selectionSubject)
    private val disposables = CompositeDisposable()

    /**
     * Reads only the "value" entry. An Array goes through parseArray and fromArray, and a List
     * goes through parseList and fromList. A null map, a missing key or any other type gives null,
     * so {"value": "x"} yields null.
     */
    private fun parseSelection(value: Map<String, Any>?): MultiSelectArray? {
        val selectedAddressRaw: Any? = value?.get("value")
        return if (selectedAddressRaw is Array<*>) {
            MultiSelectArray.fromArray(JsonUtils.parseArray(selectedAddressRaw))
        } else if (selectedAddressRaw is List<*>) {
            MultiSelectArray.fromList(JsonUtils.parseList(selectedAddressRaw))
        } else {
            null
        }
    }

    // Dispatches when the search text is empty or an item has been selected.
    open fun dispatchIfReady(onTapped: String): Boolean {
        // With an empty search box the action is dispatched and true is returned. With "12 High
        // St" typed and no selection, nothing is dispatched and false is returned.
        if (searchTextInput.value.isNullOrEmpty() || adapter2.hasSelection()) {
            aacViewModel.dispatchAction(onTapped)
            return true
        }
        return false
    }


    fun observeSelectInput(jsProperty: String): String {
        return viewObserve(
            jsProperty, callback = { it: Map<String, Any>? ->
                handleResult(it)
            })
    }

    private fun handleResult(value: Map<String, Any>?) {
        val selection = parseSelection(value)
        // A missing or non-string error becomes "", which clears the label.
        val error = value?.get("error") as? String ?: ""
        errorMessage.setLabel(error)
        // A null selection leaves the subject holding its previous value.
        if (selection != null) {
            selectionSubject.onNext(selection)
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    fun listenForClicks() {
        disposables.add(adapter2.itemSelections.subscribe(Consumer() { jsAction: SearchItem ->
            Logger.forTag(TAG).log("listenForClicks before finding item.")
            aacViewModel.dispatchAction(jsAction.selectable().actionName())
        })
        )
    }


    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun stopListeningForClicks() {
        // Once disposed, a CompositeDisposable disposes anything added to it later, so a later
        // listenForClicks on this instance would not keep its subscription.
        disposables.dispose()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Disposing a CompositeDisposable that is already disposed has no effect.
        disposables.dispose()
    }


}
