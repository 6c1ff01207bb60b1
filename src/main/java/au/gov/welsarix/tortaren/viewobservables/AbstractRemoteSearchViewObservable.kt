/*
 * Wires a search screen's option picker to a remote search adapter and dispatches view model
 * actions for adapter clicks and ready checks. A parsed selection goes through a BehaviorSubject,
 * so the adapter sees every new selection and a late subscriber gets the latest one. Clicks are
 * subscribed on ON_CREATE and released on ON_DESTROY.
 */
package au.gov.welsarix.tortaren.viewobservables

import android.content.Context
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.OnLifecycleEvent
import au.gov.welsarix.tortaren.TortaRenViewModel
import au.gov.welsarix.tortaren.adapters.RemoteSearchAdapterStudyDetail
import au.gov.welsarix.tortaren.viewobservables.add.AbstractSearchViewObservable
import au.gov.welsarix.widget.models.TextMessageViewModel
import au.gov.welsarix.elvinor.expressplus.libs.log.lib.Logger
import shared.app.base.ui.model.SearchItem
import au.gov.welsarix.elvinor.expressplus.libs.widget.models.TextFieldModel as AmountInputModel
import app.colorutil.SelectableMultiTextList as MultiSelectArray
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.subjects.BehaviorSubject

/**
 * Implements a convenient pattern and some utility methods
 * for typical text search field, backed by a remote search adapter.
 */
abstract class AbstractRemoteSearchViewObservable(
  context: Context,
  lifecycleOwner: LifecycleOwner,
  tortaRenViewModel: TortaRenViewModel
) : AbstractSearchViewObservable(tortaRenViewModel) {

  private val _textMessageViewModel = TextMessageViewModel()
  val searchTextInput = AmountInputModel { tortaRenViewModel.currentStateName }
  /**
   * This subject keeps accepting selections and replays the newest one to each new subscriber.
   */
  private val selectionSubject = BehaviorSubject.create<MultiSelectArray>()
  val adapter: RemoteSearchAdapterStudyDetail =
      RemoteSearchAdapterStudyDetail(lifecycleOwner, selectionSubject)
  private val disposables = CompositeDisposable()

  /**
   * Publishes the parsed selection to the adapter.
   */
  private fun onOptionSelected(value: Map<String, Any?>?) {
    val selection = parseValue(value)
    // A null parse is dropped, so the adapter keeps its previous selection.
    if (selection != null) {
      selectionSubject.onNext(selection)
    }
  }

  /**
   * Open so subclasses can change when tapping counts as ready; the base version returns true only
   * after dispatching.
   */
  open fun dispatchIfAdapterReady(onTapped: String): Boolean {
    if (adapter.hasSelectedItem()) {
      viewModel.dispatchAction(onTapped)
      return true
    }
    return false
  }

  fun observeOptionSelect(jsProperty: String): String {
    return viewObserve(jsProperty) { pairs: Map<String, Any?>? ->
      onOptionSelected(pairs)
    }
  }

  @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
  fun listenForClicks() {
    // Each clicked item dispatches its own onTapped action, independent of dispatchIfAdapterReady.
    disposables.add(adapter.clickObservable.subscribe { i : SearchItem ->
      Logger.tagged(TAG).verbose("listenForClicks before finding item.")
      viewModel.dispatchAction(i.item.onTapped)
    })
  }

  @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
  fun stopListeningForClicks() {
    // After dispose the composite disposes any later add at once, so this instance stops hearing
    // clicks for good.
    disposables.dispose()
  }

}
