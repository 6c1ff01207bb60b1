/*
 * Connects a JS engine view model to a form search screen by observing its heading, selected form
 * code, form list and next-button keys, and turning them into subjects, a button model and a
 * header model for the fragment. The selected code feeds searchText, the form list feeds
 * selectionSubject, and the adapter reports row taps. Lifecycle callbacks subscribe to those taps
 * on create, re-emit the search text on resume, and complete and dispose everything on destroy, so
 * taps are handled only between create and destroy.
 */
package au.gov.welsarix.elvinor.uploaddocuments.viewobservables

import android.text.Spannable
import android.text.SpannableString
import android.text.Spanned
import android.text.style.TextAppearanceSpan
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.OnLifecycleEvent
import au.gov.welsarix.elvinor.common.context.DHSApplication
import au.gov.welsarix.elvinor.uploaddocuments.adapters.ElvinorFormsAdapter
import au.gov.welsarix.elvinor.uploaddocuments.fragments.ElvinorFormSearchFragment
import au.gov.welsarix.jscore.JsEngineViewModel
import app.shared.core.features.uploads.ColorResources
import app.shared.core.features.uploads.StringResources
import app.shared.core.features.uploads.TextAppearanceResources
import app.shared.core.ui.utils.ContextUtils
import app.colorutil.SelectableMultiTextList as MultiSelectArray
import au.gov.welsarix.elvinor.expressplus.libs.widget.models.ButtonModel as ActionHandler
import app.shared.core.ui.picker.DatePickerModel
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject
import io.reactivex.subjects.SingleSubject

class ElvinorFormSearchViewObservable(
    private val fragment: ElvinorFormSearchFragment,
    viewModel: JsEngineViewModel,
    searchTextObservable: Observable<String>
) : AbstractUploadDocumentViewObservable(viewModel) {

    private val context = DHSApplication.getInstance()

    val searchText: BehaviorSubject<String> = BehaviorSubject.create()
    /**
     * A SingleSubject delivers only its first success, so only the first usable form list from
     * publishSelection reaches subscribers and later lists are dropped.
     */
    val selectionSubject = SingleSubject.create<MultiSelectArray>()
    val nextButton = ActionHandler()
    val clickSubject: PublishSubject<Unit> = PublishSubject.create<Unit>()
    val adapter = ElvinorFormsAdapter(
        fragment.viewLifecycleOwner,
        this,
        searchTextObservable
    )
    private val titleData = MutableLiveData<String>()

    init {
        // Seeding with an empty string gives new subscribers a value at once and gives resume a
        // non-null value to re-emit.
        searchText.onNext("")
    }

    override fun getObservableIds() = listOf(
        viewModel.observe<Map<String, Any>?>("serviceHeading") {
            if(it != null) titleData.postValue(it["title"] as String)
        },
        viewModel.observe<String?>("formSelection.selectedFormCode") {
            searchText.onNext(it ?: "")
        },
        viewModel.observe<Map<String, Any?>?>("formSelection.list") {
            publishSelection(it)
        },
        viewModel.observe<Map<String, Any?>?>("nextButton") {
            // The Next action goes to the JS engine only when the adapter has a selection;
            // otherwise the fragment shows an info dialog.
            nextButton.update(it) { action: String ->
                if (adapter.hasSelection()) {
                    viewModel.jsEngine.dispatchAction(viewModel.libraryContextName, action)
                } else {
                    fragment.showInfoDialog()
                }
            }
        })

    fun buildHeader(): DatePickerModel {
        return DatePickerModel(
            ContextUtils.getColor(context, ColorResources.headerBackground),
            null,
            null,
            buildTitleSpannable()
        )
    }

    private fun buildTitleSpannable(): Spannable {
        val titleText = ContextUtils.getString(context, StringResources.formSearchTitle)
        return SpannableString(titleText).apply {
            // The span runs from 0 to the full length, so the whole title takes the header text
            // appearance; a 12-character title, for example, is styled over 0 to 12.
            setSpan(TextAppearanceSpan(context, TextAppearanceResources.headerTitle), 0, length, Spanned.SPAN_INCLUSIVE_INCLUSIVE)
        }
    }

    @Suppress("UNCHECKED_CAST")
    private fun publishSelection(map: Map<String, Any?>?) {
        // Only an Array or List under "value" becomes a MultiSelectArray; a null map, a missing
        // key or any other type emits nothing.
        when (val option = map?.get("value")) {
            is Array<*> -> MultiSelectArray.fromArray(option as Array<Map<String, Any?>>)
            is List<*> -> MultiSelectArray.fromList(option as List<Map<String, Any>>)
            else -> null
        }?.let { selectionSubject.onSuccess(it) }
    }

    private val disposables = CompositeDisposable()

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    fun listenForClicks() {
        val disposable = adapter.getSelectionObservable()
            .subscribe {
                // clickSubject fires before the tapped row's onTapped action is dispatched, so
                // click observers run first.
                clickSubject.onNext(Unit)
                viewModel.jsEngine.dispatchAction(viewModel.libraryContextName, it.model.onTapped)
            }
        disposables.add(disposable)
    }

    // Re-emit the current search text so downstream observers refresh
    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    fun resumeObservingIfPaused() {
        searchText.onNext(searchText.value ?: "")
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun stopListeningForClicks() {
        searchText.onComplete()
        // Disposing the composite cancels the selection subscription from listenForClicks, so no
        // further tap actions are dispatched.
        disposables.dispose()
    }
}
