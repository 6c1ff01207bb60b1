/*
 * Binds a search screen's text field, option picker and next button to the view model, with a
 * local search adapter showing results. A picked option updates the label and is pushed to the
 * adapter through a single-value subject. The lifecycle methods subscribe to adapter clicks on
 * ON_CREATE and drop them on ON_DESTROY, and each click dispatches that item's action.
 */
package au.gov.welsarix.tortaren.viewobservables

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.OnLifecycleEvent
import au.gov.welsarix.tortaren.TortaRenViewModel
import au.gov.welsarix.tortaren.adapters.LocalSearchAdapter
import au.gov.welsarix.tortaren.viewobservables.add.AbstractSearchViewObservable
import au.gov.welsarix.elvinor.expressplus.libs.log.lib.Logger
import au.gov.welsarix.elvinor.expressplus.libs.widget.observables.DhsLabelObservable as DhsTextHolder
import shared.app.base.ui.model.SearchItem
import au.gov.welsarix.elvinor.expressplus.libs.widget.models.TextFieldModel as AmountInputModel
import app.colorutil.SelectableMultiTextList as MultiSelectArray
import io.reactivex.Observable
import io.reactivex.subjects.SingleSubject
import io.reactivex.disposables.CompositeDisposable

/**
 * Implements a convenient pattern and some utility methods
 * for typical text search field, backed by a local search adapter.
 */
class AbstractLocalSearchViewObservable(
  lifecycleOwner: LifecycleOwner,
  tortaRenViewModel: TortaRenViewModel,
  searchTextObservable: Observable<String>,
  private val onNextClicked: (String) -> Unit
) : AbstractSearchViewObservable(tortaRenViewModel) {

  protected val searchTextInput = AmountInputModel { tortaRenViewModel.currentStateName }
  /**
   * A SingleSubject takes only its first onSuccess, so only the first non-empty selection ever
   * reaches the adapter; later picks still update the label.
   */
  private val selectionSubject = SingleSubject.create<MultiSelectArray>()
  val labelState = DhsTextHolder()
  val adapter : LocalSearchAdapter = LocalSearchAdapter(lifecycleOwner, selectionSubject, searchTextObservable, 0)
  private val disposables = CompositeDisposable()

  /**
   * Shows the selected option's label and publishes a non-empty selection to the adapter.
   */
  private fun onOptionSelected(value: Map<String, Any?>?) {
    // A null value leaves the label as it was, while a missing or non-string label entry clears it
    // to an empty string.
    if (value != null) {
      val label = value["label"] as? String
      labelState.setLabel(label ?: "")
    }
    val selection = parseValue(value)
    // An empty selection is skipped so it cannot use up the subject's one success.
    if (selection != null && selection.items.isNotEmpty()) {
      selectionSubject.onSuccess(selection)
    }
  }

  fun dispatchIfAdapterReady(onTapped: String): Boolean {
    // Returns true only after dispatching; false means nothing is selected and no action was sent.
    if (adapter.hasSelectedItem()) {
      viewModel.dispatchAction(onTapped)
      return true
    }
    return false
  }

  private fun observeOptionSelect(jsProperty: String): String {
    return viewObserve(jsProperty) { pairs: Map<String, Any?>? ->
      onOptionSelected(pairs)
    }
  }

  override fun getInitialObservables(): List<String> {
    return listOf(
      viewObserveTextFieldDispatchAction("searchTextInput", searchTextInput),
      observeOptionSelect("optionSelect"),
      viewObserveNextButtonWithOnlyCallBack("nextButton", searchState) {
          onNextClicked.invoke(it)
      }
    )
  }

  @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
  fun listenForClicks() {
    // Each clicked item dispatches its own onTapped action, not the one passed to
    // dispatchIfAdapterReady.
    disposables.add(adapter.clickObservable.subscribe { i : SearchItem ->
      Logger.tagged(TAG).debug("listenForClicks before finding item.")
      viewModel.dispatchAction(i.item.onTapped)
    })
  }

  @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
  fun stopListeningForClicks() {
    // Once disposed, the composite disposes anything added later, so this instance never hears
    // clicks again.
    disposables.dispose()
  }

}
