/*
 * Builds the remote search screen: it inflates a data-bound layout, creates a
 * RemoteSearchViewObservable tied to the view lifecycle, and wires the search field, clear button,
 * keyboard search action and next button through Rx streams. Adapter state changes are stored in
 * viewState, which sets the visibility of the results list and title and later picks the dialog
 * message. All subscriptions share one CompositeDisposable. It is cleared when the view goes and
 * disposed when the fragment goes. showSearchDialog is the view observable's callback: the adapter
 * gets the tap first, and a dialog appears only if the adapter does not take it.
 */
package au.gov.welsarix.tortaren.fragments.add

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import au.gov.welsarix.tortaren.enums.SearchViewState
import au.gov.welsarix.tortaren.viewobservables.add.RemoteSearchViewObservable
import au.gov.welsarix.widget.DhsDialog
import com.jakewharton.rxbinding2.view.RxView
import com.jakewharton.rxbinding2.widget.RxTextView
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import app.core.base.studydetails.res.BindingVariables
import app.core.base.studydetails.res.LayoutIds
import app.core.base.studydetails.res.StringIds
import app.core.base.studydetails.res.ViewIds
import shared.core.base.module.ui.fragments.AbstractSearchFragment

/**
 * Abstract class that implements a remote search input fragment.  Derived classes must
 * supply the following attributes:
 *
 * titleResId: resource string id for the fragment title
 * subtitleResId: resource string id for fragment subtitle
 * dialogMessageResId: resource string id for error dialog message
 *
 */
open class AbstractRemoteSearchFragment : AbstractSearchFragment() {

  /**
   * Recreated in each onCreateView and lateinit, so showSearchDialog must not run before the first
   * view is created.
   */
  private lateinit var viewObservable: RemoteSearchViewObservable
  /**
   * Holds every subscription made in onCreateView; protected so subclasses can add their own to
   * the same lifetime.
   */
  protected val disposables = CompositeDisposable()
  private lateinit var searchEditText: EditText
  /**
   * Last distinct adapter state seen; stays INITIAL until the adapter emits, and showSearchDialog
   * reads it to choose the message.
   */
  private var viewState: SearchViewState = SearchViewState.INITIAL

  override fun onCreateView(
    inflater: LayoutInflater, container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View? {
    // attachToParent is false because the fragment framework adds the returned root itself.
    val binding: ViewDataBinding = DataBindingUtil.inflate(inflater,
      LayoutIds.remote_search, container, false)
    // The trailing lambda sends each string the view observable reports into showSearchDialog.
    viewObservable = RemoteSearchViewObservable(requireContext(), viewLifecycleOwner, viewModel) {
      showSearchDialog(it)
    }
    viewObservable.observeLifecycle(viewLifecycleOwner)
    binding.setVariable(BindingVariables.viewObservable, viewObservable)
    binding.setVariable(BindingVariables.title, activity?.getString(titleResId))
    // Lets the binding observe lifecycle-aware values only while this view exists.
    binding.lifecycleOwner = viewLifecycleOwner

    val view = binding.root
    searchEditText = view.findViewById(ViewIds.et_search_input)
    val clearSearchTextButton = view.findViewById<View>(ViewIds.clear_search_text_button)
    val titleView = view.findViewById<View>(ViewIds.search_title)
    val nextButton = view.findViewById<View>(ViewIds.next_button)

    view.apply {
      // Finished edits come back through editFinished with the method name and text that the text
      // input supplies.
      viewObservable.searchTextInput.attachEditText(searchEditText) { jsMethod, value -> viewObservable.editFinished(jsMethod, value) }

      // Clearing the Editable fires the text watchers, so the text-change stream below also sees
      // the empty value.
      disposables.add(RxView.clicks(clearSearchTextButton).subscribe { searchEditText.text.clear() })

      // The returned subscription is kept in disposables so it ends with the view.
      val observeTextChanges = observeTextChanges(RxTextView.afterTextChangeEvents(searchEditText), clearSearchTextButton)
      disposables.add(observeTextChanges)

      // Set before the editor-action stream is built, so the keyboard offers a search action for
      // that stream to report.
      searchEditText.imeOptions = EditorInfo.IME_ACTION_SEARCH
      val searchActionEvents = editorActions(searchEditText)
      disposables.add(observeSubmit(searchActionEvents, viewObservable.searchTextInput,
        clearSearchTextButton))

      bindNextButton(nextButton)
    }

    // Nullable lookup: if the layout has no list, no adapter is set and null is passed on to
    // updateRemoteSearchVisibility.
    val recyclerView = view.findViewById<RecyclerView>(ViewIds.search_results_list)
    recyclerView?.adapter = viewObservable.adapter

    // distinctUntilChanged drops repeated states, so visibility changes only on a real transition.
    // observeOn moves handling to the main thread because it touches views.
    disposables.add(viewObservable
      .adapter
      .stateObservable
      .distinctUntilChanged()
      .observeOn(AndroidSchedulers.mainThread())
      .subscribe {
        // Stored before the visibility update, so a later dialog uses the newest state.
        viewState = it
        updateRemoteSearchVisibility(it, recyclerView, titleView)
      })

    return view
  }

  override fun onDestroyView() {
    // clear rather than dispose keeps the container usable, so a recreated view can add new
    // subscriptions.
    disposables.clear()
    super.onDestroyView()
  }

  override fun onDestroy() {
    super.onDestroy()
    // dispose ends the container for good, and anything added afterwards is disposed at once.
    disposables.dispose()
  }

  /**
   * In DISPLAY or PREPOP the message is always dialogMessageResId. In other states, an empty field
   * gives search_empty_message and any text gives dialogMessageResId. For example, INITIAL with an
   * empty field shows search_empty_message.
   */
  protected fun showSearchDialog(onTapped: String) {
    val handledByAdapter = viewObservable.dispatchIfAdapterReady(onTapped)
    if (!handledByAdapter) {
      // With no attached activity, nothing is shown.
      activity?.let {
        DhsDialog
            .createInfo()
            .apply {
              setMessageStyle(
                  if (viewState === SearchViewState.DISPLAY || viewState === SearchViewState.PREPOP) {
                      dialogMessageResId
                  } else {
                      if (searchEditText.text.isEmpty()) StringIds.search_empty_message else dialogMessageResId
                  }
              )
            }
            .build(it)
      }
    }
  }
}
