/*
 * Runs a search screen. onCreate builds a BrileTixViewObservable from the host activity and the
 * shared viewModel. onCreateView inflates the layout with data binding and wires the search field,
 * clear button, keyboard actions and result list to that observable. Text-change listening is
 * added in onResume and removed in onPause through the local disposables, while view wiring goes
 * into the base class's compositeDisposable. Each text change reaches the JavaScript engine
 * through dispatchSearch, using the action name the observable last stored.
 */
package au.gov.welsarix.lib.updatecaringdetails.view.briletix

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import au.gov.welsarix.common.rx.subscribeEditorActions
import au.gov.welsarix.common.rx.subscribeTextChanges
import au.gov.welsarix.lib.updatecaringdetails.BR2
import au.gov.welsarix.lib.updatecaringdetails.LayoutIds
import au.gov.welsarix.lib.updatecaringdetails.ViewIds
import au.gov.welsarix.lib.updatecaringdetails.base.BaseBindingFragment
import com.jakewharton.rxbinding2.view.RxView
import com.jakewharton.rxbinding2.widget.RxTextView
import com.jakewharton.rxbinding2.widget.TextViewEditorActionEvent
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.Predicate
import io.reactivex.schedulers.Schedulers

class BrileTixFragment : BaseBindingFragment() {
    /**
     * Holds only the subscription made in onResume, so text changes are ignored while the fragment
     * is paused and are picked up again on resume.
     */
    private val disposables = CompositeDisposable()

    /**
     * Assigned in onCreate only when an activity is attached; onCreateView and onResume read it
     * without a check, so it must be set before either runs.
     */
    lateinit var viewObservable: BrileTixViewObservable

    private lateinit var searchEditText: EditText
    private lateinit var clearSearchTextButton: View
    private lateinit var recyclerView: RecyclerView
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        activity?.let {
            // The activity serves as both the Context and the LifecycleOwner, and
            // listenToLifecycle then ties the observable to this fragment's lifecycle.
            viewObservable = BrileTixViewObservable(it, it, viewModel).also { observable ->
                observable.listenToLifecycle(this)
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return DataBindingUtil.inflate<ViewDataBinding>(
            inflater,
            LayoutIds.fragment_rapid_address_search,
            container,
            false
        ).apply {
            // Makes the observable available to the layout's binding expressions, and
            // lifecycleOwner lets bound observable data refresh the views while the fragment is
            // active.
            setVariable(BR2.viewObservable, viewObservable)
            lifecycleOwner = this@BrileTixFragment
            root.apply {
                searchEditText = findViewById(ViewIds.et_search_input)
                clearSearchTextButton = findViewById<View>(ViewIds.tv_clear)
                // init values
                searchEditText.setText(viewObservable.searchField.value)

                // Only search or done key presses get through, and each one hides the keyboard
                // before subscribeEditorActions receives it.
                val editorActions = observeEditorActions(searchEditText)
                compositeDisposable.add(RxView.clicks(clearSearchTextButton)
                    .subscribe {
                        // Clearing the field produces an after-text-change event, which the
                        // subscription added in onResume receives while the fragment is resumed.
                        searchEditText.text.clear()
                    })
                compositeDisposable.add(editorActions.subscribeEditorActions(
                    viewObservable.searchField,
                    clearSearchTextButton
                ))

                // recycler view
                recyclerView = findViewById(ViewIds.rapid_address_rv_options)
                recyclerView.adapter = viewObservable.remoteSearchAdapter

                val recycleViewCard = findViewById<View>(ViewIds.rapid_address_rv_options)
                val emptyMessage = findViewById<View>(ViewIds.empty_message)
                val searchingMessage = findViewById<View>(ViewIds.searching_message)

                // distinctUntilChanged skips repeated identical states, and each state is observed
                // on the main thread because applyListState changes view visibility.
                compositeDisposable.add(viewObservable.remoteSearchAdapter.state
                    .distinctUntilChanged()
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(Schedulers.io())
                    .subscribe {
                        applyListState(
                            it,
                            recycleViewCard,
                            emptyView = emptyMessage,
                            searchingView = searchingMessage
                        )
                    })
            }
        }.root
    }

    override fun onPause() {
        super.onPause()
        // Clears only the subscriptions added in onResume; the view wiring in compositeDisposable
        // stays active.
        disposables.clear()
    }

    override fun onResume() {
        super.onResume()
        // rx
        disposables.add(RxTextView.afterTextChangeEvents(searchEditText).subscribeTextChanges(
            clearSearchTextButton,
            viewObservable.searchField
        ) {
            dispatchSearch(it)
        })
    }

    private fun dispatchSearch(query: String) {
        // If no onChanged action has been stored yet, the query is dropped. With a stored action
        // "x" and the text "12 Main", the call is dispatchAction(libraryContextName, "x", "12
        // Main").
        viewObservable.onChangedHandler?.let { action ->
            this.viewModel.jsEngine.dispatchAction(
                this.viewModel.libraryContextName,
                action,
                query
            )
        }
    }


    private fun observeEditorActions(searchEditText: EditText): Observable<TextViewEditorActionEvent> =
        RxTextView.editorActionEvents(searchEditText)
            .filter(EditorActionPredicate.instance)
            .doOnNext { hideKeyboard() }

    private class EditorActionPredicate : Predicate<TextViewEditorActionEvent> {
        companion object {
            val instance = EditorActionPredicate()
        }

        /**
         * Accepts only the search and done IME actions, so for example a "next" or "go" key press
         * is filtered out and the keyboard stays open.
         */
        override fun test(action: TextViewEditorActionEvent) =
            action.actionId() == EditorInfo.IME_ACTION_SEARCH ||
                    action.actionId() == EditorInfo.IME_ACTION_DONE
    }

}
