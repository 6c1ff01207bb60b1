/*
 * Runs a form search screen in which typed text is debounced, trimmed and pushed into
 * searchSubject, which is handed to a per-view ElvinorFormSearchViewObservable. The adapter's
 * state stream then chooses which of the list, explanation, empty-result and info views are
 * visible. In the PREPOP state, it also writes the adapter's saved search text back into the
 * field. Subscriptions are cleared in onDestroyView and disposed in onDestroy, where searchSubject
 * is completed, so each recreated view subscribes afresh while the subject lives on.
 */
package au.gov.welsarix.elvinor.uploaddocuments.fragments

import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import mobile.client.shared.core.util.common.ScreenUtils
import app.shared.common.feature.uploaddocuments.BindingIds
import app.shared.common.feature.uploaddocuments.LayoutIds
import app.shared.common.feature.uploaddocuments.NavDestinationIds
import app.shared.core.features.uploads.StringResources
import app.shared.common.feature.uploaddocuments.fragments.BaseFragment
import au.gov.welsarix.elvinor.expressplus.libs.log.lib.Logger
import au.gov.welsarix.elvinor.uploaddocuments.adapters.ElvinorFormsAdapter.FormListState
import au.gov.welsarix.elvinor.uploaddocuments.viewobservables.ElvinorFormSearchViewObservable
import au.gov.welsarix.widget.DhsDialog
import com.jakewharton.rxbinding2.view.RxView
import com.jakewharton.rxbinding2.widget.RxTextView
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.Consumer
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.Subject
import java.util.concurrent.TimeUnit

@Suppress("unused")
class ElvinorFormSearchFragment : BaseFragment() {

    /**
     * Holds every subscription made in onCreateView; they are cleared when the view is destroyed
     * and the container is disposed in onDestroy.
     */
    private val compositeDisposable = CompositeDisposable()
    /**
     * A BehaviorSubject replays its latest value to each new subscriber, so the observable made
     * for a recreated view gets the last search string at once.
     */
    private val searchSubject: Subject<String> = BehaviorSubject.create()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // A new observable is made for every view and scoped to viewLifecycleOwner, while
        // searchSubject is shared across views.
        val viewObservable = ElvinorFormSearchViewObservable(this, getViewModel(), searchSubject)
        viewObservable.listenToLifecycle(viewLifecycleOwner)
        val binding = DataBindingUtil.inflate(inflater, LayoutIds.centrelinkformsearch, container,false) as ViewDataBinding
        binding.setVariable(BindingIds.viewmodel, viewObservable)
        binding.setVariable(BindingIds.text1, activity?.getString(StringResources.hintSearchText))
        // With a lifecycle owner set, bound LiveData values update the layout only while this view
        // is active.
        binding.lifecycleOwner = viewLifecycleOwner
        val view = binding.root

        // EditText widget
        val searchEditText = view.findViewById<EditText>(NavDestinationIds.search_edittext)
        val clearSearchTextButton = view.findViewById<View>(NavDestinationIds.cancel_search_image)
        // This stream emits the current text once on subscribe and then after every change, and
        // each subscriber below gets its own text watcher. The search path waits 150 ms after the
        // last change, so quickly typing "tax" sends one value, and "  tax " is trimmed to "tax".
        // Debounce delivers on the computation scheduler, so searchSubject receives values off the
        // main thread.
        val searchObservable = RxTextView.afterTextChangeEvents(searchEditText)

        // Cross image click
        compositeDisposable.add(RxView.clicks(clearSearchTextButton).subscribe { searchEditText.text.clear() })

        // Show/Hide the cross icon when text available
        compositeDisposable.add(searchObservable.map { it.view().text.length > 0 }
                .distinctUntilChanged()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { hasText -> clearSearchTextButton.visibility = if (hasText) View.VISIBLE else View.GONE })

        // Called when search text changed. Throttle with debounce logic
        compositeDisposable.add(searchObservable.debounce(
                150, TimeUnit.MILLISECONDS)
                .map { event -> event.view().text.toString().trim() }
                .subscribe(Consumer { this.searchSubject.onNext(it)  }))


        // Provide click support on the form items
        compositeDisposable.add(viewObservable.clickSubject.subscribe {
            // Any emission from clickSubject, that is a tapped form item, hides the soft keyboard.
            ScreenUtils.getInstance().hideKeyboard(activity)
        })

        // The predicate marks only the search action as handled, and only handled actions are
        // emitted; searching already follows text changes, so pressing the key just hides the
        // keyboard.
        compositeDisposable.add(RxTextView.editorActions(searchEditText) { key -> key == EditorInfo.IME_ACTION_SEARCH }
                .subscribe({
                    // Keyboard button clicked
                    ScreenUtils.getInstance().hideKeyboard(activity)
                }))

        // Configure the list
        val recyclerView = view.findViewById<RecyclerView>(NavDestinationIds.rv_elvinor_forms)
        recyclerView.setLayoutManager(LinearLayoutManager(activity))
        // The list's height is allowed to change as each search alters how many items it holds.
        recyclerView.setHasFixedSize(false)
        recyclerView.setAdapter(viewObservable.adapter)

        // Initial screen state
        // Needed so that we can hide/show views based on adapter state
        val explanation = view.findViewById<View>(NavDestinationIds.explanation_layout)
        val emptyResults = view.findViewById<View>(NavDestinationIds.empty_result_layout)
        val infoMessage = view.findViewById<View>(NavDestinationIds.info_message_layout)

        // Bit of magic trying to show/hide views based on adapter state
        compositeDisposable.add(viewObservable.adapter.stateObservable
                .distinctUntilChanged()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { state -> hideShowRecyclerView2(viewObservable, searchEditText, state, recyclerView, explanation, emptyResults, infoMessage) })

        val enquiriesTextView = view.findViewById<TextView>(NavDestinationIds.tv_message)
        // Allows embedded link clicks in text
        enquiriesTextView.movementMethod = LinkMovementMethod.getInstance()


        return view
    }

    /**
     * clear() disposes the current subscriptions but leaves the container usable, so the next
     * onCreateView can add new ones.
     */
    override fun onDestroyView() {
        compositeDisposable.clear()
        super.onDestroyView()
    }

    override fun onDestroy() {
        super.onDestroy()

        // Completing the subject ends every remaining subscriber's stream; after dispose(),
        // anything still added to the container is disposed at once.
        searchSubject.onComplete()
        compositeDisposable.dispose()
    }

    /**
     * Shows or hides the list and the initial screen views.
     * Different screens are shown depending on the state the list is in
     */
    private fun hideShowRecyclerView2(viewObservable: ElvinorFormSearchViewObservable, searchEditText: EditText, state: FormListState, recycleView: View, explanation: View, emptyResults: View, infoMessage: View) {
        Logger.tag("ClinkFormSearchFrag").log("hideShowRecyclerView(" + state.name + ")")
        // Because the state stream is distinct, each branch runs once per change. INITIAL and
        // EMPTY both keep the info message visible, while DISPLAY and PREPOP show only the list.
        when (state) {

            FormListState.INITIAL -> {
                recycleView.visibility = View.GONE
                explanation.visibility = View.VISIBLE
                emptyResults.visibility = View.GONE
                infoMessage.visibility = View.VISIBLE
            }

            FormListState.EMPTY -> {
                recycleView.visibility = View.GONE
                explanation.visibility = View.GONE
                emptyResults.visibility = View.VISIBLE
                infoMessage.visibility = View.VISIBLE
            }

            FormListState.DISPLAY -> {
                recycleView.visibility = View.VISIBLE
                explanation.visibility = View.GONE
                emptyResults.visibility = View.GONE
                infoMessage.visibility = View.GONE
            }

            FormListState.PREPOP -> {
                recycleView.visibility = View.VISIBLE
                explanation.visibility = View.GONE
                emptyResults.visibility = View.GONE
                infoMessage.visibility = View.GONE
                // Setting the text fires afterTextChangeEvents, so after the debounce the restored
                // text is pushed into searchSubject again.
                searchEditText.setText(viewObservable.adapter.getSearchText())
                // Move the cursor to the end of the restored search text
                searchEditText.post { searchEditText.setSelection(searchEditText.length()) }

            }

            else -> {
            }
        }
    }

    fun showInfoDialog() {
        // Nothing is shown when the fragment has no activity, because activity is then null.
        activity?.let { myActivity ->
            with(DhsDialog.createHelp()) {
                setMessageStyle(StringResources.infoText)
                build(myActivity)
            }
        }
    }
}
