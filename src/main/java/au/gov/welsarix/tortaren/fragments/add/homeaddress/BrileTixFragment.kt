/*
 * Runs the address search screen on top of AbstractRemoteSearchFragment. onCreateView builds a
 * BrileTixViewObservable, wires the search input, the clear button and editor actions through Rx
 * streams, and gives the observable's adapter to the results list. Each adapter state is stored in
 * searchViewState and sets whether the results and the label are shown. Taps return through
 * onSearchTapped. If the observable does not dispatch the text, a dialog is shown whose message
 * depends on the last state and on whether the input is empty. All subscriptions share one
 * CompositeDisposable, which is cleared with each view and disposed with the fragment.
 */
package au.gov.welsarix.tortaren.fragments.add.homeaddress

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import au.gov.welsarix.tortaren.enums.SearchViewState
import au.gov.welsarix.tortaren.viewobservables.add.homeaddress.BrileTixViewObservable
import au.gov.welsarix.widget.DhsDialog
import com.jakewharton.rxbinding2.view.RxView
import com.jakewharton.rxbinding2.widget.RxTextView
import app.core.base.studydetails.res.BindingVariables
import app.core.base.studydetails.res.LayoutIds
import app.core.base.studydetails.res.StringIds
import app.core.base.studydetails.res.ViewIds
import common.app.core.study.ui.search.AbstractRemoteSearchFragment
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable

class BrileTixFragment : AbstractRemoteSearchFragment() {
    /**
     * Assigned in every onCreateView; calling onSearchTapped before the first view exists throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var searchEditText: EditText
    private lateinit var viewObservable: BrileTixViewObservable
    /**
     * Cleared in onDestroyView, so subscriptions added by each onCreateView last only as long as
     * that view. Disposed in onDestroy; once disposed, anything added is disposed at once.
     */
    private val disposables = CompositeDisposable()
    /**
     * Not reset when the view is recreated, so it keeps the old view's last state until the new
     * stream emits.
     */
    private var searchViewState = SearchViewState.INITIAL

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Set in onCreate, so the title is set once per fragment instance and not again for each
        // new view.
        setTitleRes(StringIds.addressActivityTitle)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val dataBinding =
            DataBindingUtil.inflate<ViewDataBinding>(
                inflater, LayoutIds.brileTixFragment, container, false
            )
        // Replaced on each onCreateView, and the tap lambda always calls through this field, so
        // taps reach the current view's observable.
        viewObservable = BrileTixViewObservable(
            requireContext(), viewLifecycleOwner, viewModel
        ) { onSearchTapped(it) }
        viewObservable.observeLifecycle(viewLifecycleOwner)
        dataBinding.setVariable(BindingVariables.observable, viewObservable)
        // If the fragment has no activity, callToAction is bound to null.
        dataBinding.setVariable(BindingVariables.callToAction, activity?.getString(StringIds.addressActionHeader))
        dataBinding.lifecycleOwner = viewLifecycleOwner

        val rootView = dataBinding.root
        searchEditText = rootView.findViewById(ViewIds.remoteSearchInput)
        val clearSearchTextButton = rootView.findViewById<View>(ViewIds.remoteSearchClearButton)
        // The label may be absent from the layout; null is passed on as is.
        val remoteSearchLabel: View? = rootView.findViewById(ViewIds.remoteSearchLabel)
        val recyclerView = rootView.findViewById<RecyclerView>(ViewIds.remoteSearchResults)
        bindEditText(viewObservable.searchTextInput, searchEditText, viewObservable)
        val editorActionEvents = observeEditorActions(searchEditText)

        disposables.add(
            RxView.clicks(clearSearchTextButton).subscribe {
                // Clearing the text fires an after-text-change event, so the stream subscribed
                // below also sees the cleared input.
                searchEditText.text.clear()
            }
        )
        disposables.add(
            observeTextChanges(RxTextView.afterTextChangeEvents(searchEditText), clearSearchTextButton)
        )
        disposables.add(
            observeSearchActions(editorActionEvents, null, clearSearchTextButton)
        )
        recyclerView?.adapter = viewObservable.adapter
        // distinctUntilChanged skips repeated states, so visibility changes only when the state
        // does. observeOn moves the view updates onto the UI thread, whichever thread the adapter
        // emits on.
        disposables.add(viewObservable.adapter
            .stateObservable
            .distinctUntilChanged()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { viewState ->
                searchViewState = viewState
                updateRemoteSearchVisibility(viewState, recyclerView, remoteSearchLabel)
            }
        )
        return rootView
    }

    override fun onDestroyView() {
        // clear rather than dispose, so that the same composite still accepts the next view's
        // subscriptions while the ones holding this view's widgets are disposed.
        disposables.clear()
        super.onDestroyView()
    }

    override fun onDestroy() {
        super.onDestroy()
        disposables.dispose()
    }

    // Shows an error dialog when the tapped search could not be dispatched.
    fun onSearchTapped(onTapped: String) {
        // Message choice: DISPLAY or PREPOP gives errorMessageRes(). Any other state gives the
        // no-keywords message for empty input and errorMessageRes() otherwise. For example,
        // INITIAL with "" gives no-keywords, and INITIAL with "12 Main" gives errorMessageRes().
        if (!viewObservable.dispatchIfAdapterReady(onTapped)) {
            // If the fragment is detached, the failed tap is dropped without any dialog.
            activity?.let { hostActivity ->
                val dialogBuilder = DhsDialog.createInfo()
                dialogBuilder.setMessageStyle(
                    when (searchViewState) {
                        SearchViewState.DISPLAY, SearchViewState.PREPOP -> errorMessageRes()
                        else -> when (searchEditText.text.length) {
                            0 -> StringIds.orsSearchFragmentNoKeywordsErrorMessage
                            else -> errorMessageRes()
                        }
                    }
                )
                dialogBuilder.build(hostActivity)
            }
        }
    }
}
