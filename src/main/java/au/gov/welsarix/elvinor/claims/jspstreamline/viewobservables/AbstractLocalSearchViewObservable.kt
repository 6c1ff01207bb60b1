/*
 * Drives a local search question screen. It binds the js "searchTextInput" text field and the
 * "selectInput" option to a label holder and a single-shot selection subject, which are fed to
 * LocalSearchAdapter along with the search text stream. Taps on adapter items dispatch the tapped
 * item's action to the view model. The click subscription is made at ON_CREATE and disposed at
 * ON_DESTROY through one CompositeDisposable. The question label shown depends on the view model's
 * current state.
 */
package au.gov.welsarix.elvinor.claims.jspstreamline.viewobservables

import android.content.Context

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.OnLifecycleEvent

import au.gov.welsarix.elvinor.claims.ClaimsViewModel
import au.gov.welsarix.elvinor.claims.State
import au.gov.welsarix.elvinor.claims.jspstreamline.adapters.LocalSearchAdapter

import app.common.core.claims.res.StringIds
import au.gov.welsarix.elvinor.expressplus.libs.log.lib.Logger
import shared.android.core.ui.model.MultiSelectArray
import app.common.lib.observables.fields.FieldObservable
import shared.app.core.widget.text.TextObservable

import io.reactivex.Observable
import io.reactivex.subjects.SingleSubject

import io.reactivex.disposables.CompositeDisposable

class AbstractLocalSearchViewObservable(lifecycleOwner: LifecycleOwner,
                                        context: Context,
                                        claimsViewModel: ClaimsViewModel,
                                        searchTextObservable: Observable<String>,
                                        onNextClicked: (String) -> Unit) :

        AbstractSearchViewObservable(context, claimsViewModel, onNextClicked) {

    init {
        TextObservable()
    }

    private val searchTextInput: FieldObservable = FieldObservable {
        claimsViewModel.stateName
    }

    /**
     * A SingleSubject emits only its first onSuccess value, so the adapter gets at most one
     * selection and later calls from updateFromOption have no effect.
     */
    private val selectionSubject = SingleSubject.create<MultiSelectArray>()
    private val selectedLabel: TextObservable = TextObservable()

    private val adapter = LocalSearchAdapter(lifecycleOwner, selectionSubject, searchTextObservable, 0)
    private val disposables = CompositeDisposable()

    /**
     * Each entry comes from registering an observer on a js property: one for the text field
     * mirrored into searchTextInput, and one for the option select handled by updateFromOption.
     */
    override fun getPropertiesToObserve() = listOf(
            viewObserveTextFieldDispatchAction("searchTextInput", searchTextInput),
            observeOptionSelect("selectInput")
    )

    fun observeOptionSelect(jsPropertyToObserver: String) = viewObserve<Map<String, Any?>?>(
            jsPropertyToObserver
    ) { updateFromOption(it) }

    fun getAdapter() = adapter

    /**
     * Only the five listed states map to a question string. Any other state goes to findLabel with
     * its name, or with null when there is no state.
     */
    fun getStateLabel(): String? = when (claimsViewModel.state) {
        State.CLAIM_COUNTRY_OF_BIRTH -> context.getString(StringIds.claims_question_county_of_birth)
        State.CLAIM_COUNTRY_OF_CITIZENSHIP -> context.getString(StringIds.claims_question_county_of_citizenship)
        State.CLAIM_COUNTRY_OF_INVESTMENT -> context.getString(StringIds.claims_question_county_of_investment)
        State.CLAIM_CURRENCY -> context.getString(StringIds.claims_question_currency)
        State.CLAIM_TITLE_SELECT -> context.getString(StringIds.claims_question_partner_title)
        else -> findLabel(claimsViewModel.state?.name)
    }

    fun getLabelHolder(): TextObservable {
        return selectedLabel
    }

    /**
     * Each click passes the clicked item's onTapped action to the view model.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    fun listenForClicks() {
        disposables.add(adapter
                .getClickObservable()
                .subscribe {
                    Logger.tag(TAG).debug("listenForClicks before finding item.")
                    claimsViewModel.dispatchAction(it.item.onTapped)
                }
        )
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun stopListeningForClicks() {
        // A disposed CompositeDisposable disposes anything added later, so clicks are not heard
        // again after destroy.
        disposables.dispose()
    }

    /**
     * A null option leaves the label unchanged. A missing or non-String label sets it to "". For
     * example, {label: "X", value: []} sets "X", but the empty value does not complete the
     * selection.
     */
    fun updateFromOption(option: Map<String, Any?>?) {
        option?.let {
            selectedLabel.setText(it["label"] as? String ?: "")
        }

        // Get the selected results
        val selectedResult = parseOptionValue(option)

        if (selectedResult != null && selectedResult.items.isNotEmpty()) {
            // Only set this as completed if it has a result
            selectionSubject.onSuccess(selectedResult)
        }
    }

    /**
     * Dispatches the tapped action when the adapter has a selection.
     *
     * @param onTapped
     * @return true if the action was dispatched
     */
    fun dispatchTapAction(onTapped: String): Boolean {
        // The action is dispatched, and true returned, only while the adapter has a selection.
        // Otherwise nothing is dispatched and it returns false.
        return if (adapter.hasSelection()) {
            claimsViewModel.dispatchAction(onTapped)
            true
        } else {
            false
        }
    }
}
