/*
 * Connects a JS engine view model to a form-search screen. It observes four engine keys and passes
 * their values to the fragment and adapter through LiveData and Rx subjects. The selected form
 * code goes to searchSubject, and the form list is turned into SelectableModels and sent through
 * pendingSelection. The next button dispatches its action or shows an error. In the lifecycle,
 * construction seeds empty search text, onResume re-emits the current text and onDestroy completes
 * searchSubject.
 */
package au.gov.welsarix.elvinor.expressplus.services.uploaddocuments.viewobservables

import android.text.Spannable
import android.text.SpannableString
import android.text.style.TextAppearanceSpan

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import au.gov.welsarix.elvinor.expressplus.libs.common.context.DHSApplication
import au.gov.welsarix.elvinor.expressplus.libs.jscore.JsEngineViewModel
import au.gov.welsarix.elvinor.expressplus.libs.widget.helpers.resolveColour
import au.gov.welsarix.elvinor.expressplus.libs.widget.helpers.resolveString
import au.gov.welsarix.elvinor.expressplus.libs.widget.models.ButtonModel
import au.gov.welsarix.elvinor.expressplus.services.uploaddocuments.adapters.ElvinorFormsAdapter
import au.gov.welsarix.elvinor.expressplus.services.uploaddocuments.fragments.ElvinorFormSearchFragment
import au.gov.welsarix.centrelinkexpressplus.R

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.subjects.PublishSubject
import io.reactivex.rxjava3.subjects.SingleSubject
import io.reactivex.rxjava3.subjects.a_2

import app.models.MessageBoxViewItem
import app.selection.SelectableItem
import app.selection.SelectableModels

class ElvinorFormSearchViewObservable(
    private val fragment: ElvinorFormSearchFragment,
    viewModel: JsEngineViewModel,
    searchTextObservable: Observable<String>
) : AbstractUploadDocumentViewObservable(viewModel) {

    private val application = DHSApplication.getInstance()

    val searchSubject: a_2<String> = a_2.Z()
    /**
     * As a SingleSubject, it delivers only the first list that succeeds, so any later lists are
     * ignored.
     */
    val pendingSelection: SingleSubject<SelectableModels>? = SingleSubject.create()

    val formSelectionModel = ButtonModel()
    val actionSubject: PublishSubject<Unit>? = PublishSubject.create()

    /**
     * Taps on adapter items are routed to dispatchModelAction, which dispatches the tapped item's
     * own action.
     */
    val adapter = ElvinorFormsAdapter(
        fragment.viewLifecycleOwner,
        this,
        searchTextObservable
    ) {
        dispatchModelAction(it)
    }

    private val mutableTitle = MutableLiveData<String>()
    val title: LiveData<String> = mutableTitle

    init {
        // Seeds an empty search string so that one exists before the engine reports a selected
        // code.
        searchSubject.onNext("")
    }

    /**
     * Each access builds a new item, resolving the colour and text again.
     */
    val header: MessageBoxViewItem
        get() = MessageBoxViewItem(
            resolveColour(
                application,
                R.color.bt_elvinor_blue
            ),
            null,
            null,
            headerMessage()
        )

    private fun headerMessage(): Spannable {
        val text = SpannableString(
            resolveString(
                application,
                R.string.form_title_pos
            )
        )
        // The span covers the whole text, from 0 to length: for a 12-character title that is 0 to
        // 12. It is inclusive at both ends, so text inserted at either edge also takes the style.
        return SpannableString(text).apply {
            setSpan(
                TextAppearanceSpan(
                    application,
                    R.style.bt_body
                ), 0, length, Spannable.SPAN_INCLUSIVE_INCLUSIVE
            )
        }
    }

    override fun onDestroy(owner: LifecycleOwner) {
        searchSubject.onComplete()

    }

    override fun getObservableIds(): List<String> {
        // Returns the id from each observe call, four in all, in registration order.
        return listOf(
            viewModel.observe("serviceHeading") { values ->
                values?.let {
                    // postValue lets this callback run on any thread, and the title entry must be
                    // a String.
                    mutableTitle.postValue(values["title"] as String)
                }
            },
            viewModel.observe("formSelection.selectedFormCode") { value ->
                searchSubject.onNext(value.orEmpty())
            },
            viewModel.observe("formSelection.list") {
                handleFormSelection(it)
            },
            viewModel.observe("nextButton") {
                formSelectionModel.update(it) { action ->
                    if (adapter.hasSelection()) {
                        viewModel.jsEngine.dispatchAction(viewModel.contextName, action)
                    } else {
                        fragment.showNoFormSelectedError()
                    }
                }
            }
        )
    }

    private fun dispatchModelAction(model: SelectableItem) {
        // Listeners are notified before the engine handles the tap.
        actionSubject?.onNext(Unit)
        viewModel.jsEngine.dispatchAction(viewModel.contextName, model.onTapped)
    }

    // The form list may arrive either as an array or as a list of maps
    private fun handleFormSelection(value: Map<String, Any>?) {
        // The element casts are unchecked. Any other type, or a missing "value", gives null, and
        // then nothing is emitted.
        val selection = when (val raw = value?.get("value")) {
            is Array<*> -> SelectableModels.fromArray(raw as Array<Map<String, Any?>>)
            is List<*> -> SelectableModels.fromList(raw as List<Map<String, Any>>)
            else -> null
        }
        selection?.let {
            pendingSelection?.onSuccess(selection)
        }
    }

    override fun onResume(owner: LifecycleOwner) {

        val searchText = searchSubject.a0()

        // Re-emits whatever a0 returned, or an empty string when that is null.
        searchSubject.onNext(searchText.orEmpty())

    }
}
