/*
 * Runs a rapid address search screen: text typed into the search field is mirrored into the view
 * observable's search field model and sent to the script engine as an action, while the search
 * adapter's state stream redraws the result list, info text and progress message. onCreate must
 * build the view observable before onCreateView binds it. The text-change subscription is made in
 * onResume and dropped in onPause, so typing is only forwarded while the fragment is resumed.
 */
package au.gov.welsarix.elvinor.expressplus.services.updatecaringdetails.view.briletix

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import au.gov.welsarix.elvinor.expressplus.libs.widget.adapters.RemoteSearchAdapter
import au.gov.welsarix.centrelinkexpressplus.R
import app.mapping.bindClearOnEditorAction
import app.mapping.bindSearchText
import com.jakewharton.rxbinding4.view.clicks
import com.jakewharton.rxbinding4.widget.TextViewEditorActionEvent
import com.jakewharton.rxbinding4.widget.afterTextChangeEvents
import com.jakewharton.rxbinding4.widget.editorActionEvents
import rx.android.AndroidSchedulers
import kotlinx.coroutines.CoroutineDispatcher
import remotesearch.render
import rx.composite.DisposableGroup

class BrileTixFragment : BrileTixFragmentBase() {

    /**
     * Created in onCreate only when an activity is attached; without one, the first read in
     * onCreateView throws because the property was never set.
     */
    private lateinit var viewObservable: BrileTixViewObservable

    private lateinit var searchEditText: EditText

    private lateinit var clearSearchTextButton: View

    private lateinit var recyclerView: RecyclerView

    /**
     * Must be assigned from outside before onCreate runs, since onCreate passes it to the view
     * observable and reading an unset lateinit property throws.
     */
    lateinit var mainDispatcher: CoroutineDispatcher

    /**
     * Holds only the text-change subscription made in onResume; onPause clears it, so repeated
     * resume and pause cycles do not pile up subscriptions.
     */
    private val disposables = DisposableGroup()

    /**
     * True only for the keyboard's Search or Done keys; other editor actions such as Next are
     * dropped.
     */
    private fun isSearchImeAction(event: TextViewEditorActionEvent) =
        event.actionId == EditorInfo.IME_ACTION_SEARCH || event.actionId == EditorInfo.IME_ACTION_DONE

    private fun onSearchEditorAction(event: TextViewEditorActionEvent) {
        hideSoftKeyboard()
    }

    private fun clearSearchText(unit: Unit) = searchEditText.text.clear()

    private fun renderSearchResults(
        recycleViewCard: View,
        infoText: View,
        searchingMessage: View,
        state: RemoteSearchAdapter.ItemListState
    ) = render(state, recycleViewCard, infoText = infoText, searchingMessage = searchingMessage)

    private fun forwardSearchText(text: String) = dispatchSearchText(text)

    /**
     * Does nothing until the view observable has received an onChanged handler name from its
     * observed input; then the engine is given the context name, that handler and the raw text.
     */
    private fun dispatchSearchText(text: String) {
        viewObservable.onChangedHandler?.let {
            updateTortaRexViewModel.jsEngine.dispatchAction(updateTortaRexViewModel.contextName, it, text)
        }
    }

    /**
     * A filtered stream of Search and Done presses that hides the soft keyboard as a side effect
     * for each press that reaches a subscriber.
     */
    private fun editorActionEvents(searchEditText: EditText) =
        searchEditText
            .editorActionEvents()
            .filter(::isSearchImeAction)
            .doOnNext(::onSearchEditorAction)


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        activity?.run {
            viewObservable = BrileTixViewObservable(this, this, updateTortaRexViewModel, mainDispatcher).also {
                it.listenToLifecycle(this@BrileTixFragment)
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val binding = DataBindingUtil.inflate<ViewDataBinding>(
            inflater,
            R.layout.ucd_fragment_address_rapid_search,
            container,
            false
        )
        // data binding variable id of the view observable
        binding.setVariable(307, viewObservable)
        // Lets LiveData-backed bindings in the layout follow this fragment's lifecycle.
        binding.lifecycleOwner = this
        binding.root.apply {
            searchEditText = findViewById(R.id.et_search_input)
            clearSearchTextButton = findViewById(R.id.tv_clear)

            // Restores the stored search text when the view is recreated; this runs before
            // onResume attaches the text-change listener, so that listener is not yet present when
            // the text is set.
            searchEditText.setText(viewObservable.searchTextField.value)

            val actionEvents = editorActionEvents(searchEditText)

            viewDisposables += clearSearchTextButton
                .clicks()
                .subscribe {
                    clearSearchText(it)
                }

            viewDisposables += bindClearOnEditorAction(
                actionEvents,
                viewObservable.searchTextField,
                clearSearchTextButton
            )

            recyclerView = findViewById(R.id.rapid_address_rv_options)
            recyclerView.adapter = viewObservable.searchAdapter
            val recycleViewCard = findViewById<View>(R.id.rapid_address_rv_options)
            val infoText = findViewById<View>(R.id.sd_rapid_address_info_text)
            val searchingMessage = findViewById<View>(R.id.rapid_address_in_progress)

            // distinctUntilChanged skips a redraw when the adapter emits the same state twice in a
            // row, and observeOn moves rendering to the main thread because it touches views.
            viewDisposables += viewObservable.searchAdapter.stateObservable
                .distinctUntilChanged()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(dk.a_2.b())
                .subscribe {
                    renderSearchResults(
                        recycleViewCard,
                        infoText, searchingMessage, it
                    )
                }

        }
        return binding.root
    }

    override fun onPause() {
        super.onPause()
        // Stops forwarding typed text while paused; subscriptions held in viewDisposables are left
        // untouched here.
        disposables.clear()
    }

    override fun onResume() {
        super.onResume()
        // Re-created on every resume because onPause cleared it; each text change goes through
        // bindSearchText with the clear button and the text field model, and the lambda sends the
        // text on to the engine.
        disposables += searchEditText
            .afterTextChangeEvents()
            .bindSearchText(
                clearSearchTextButton,
                viewObservable.searchTextField
            ) { text -> forwardSearchText(text) }

    }

}
