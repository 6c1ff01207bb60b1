/*
 * Hosts the address search screen. It builds a BrileTixCollectionViewObservable from viewModel,
 * the view's lifecycle owner, the activity and mainDispatcher, and binds it to the rapid address
 * search layout. The edit text, clear button, result list and info text are then wired to it.
 * Adapter states drive renderState, and titles drive applySearchText. Subscriptions made in
 * onCreateView go into disposables, which onDestroyView clears.
 */
package au.gov.welsarix.elvinor.expressplus.services.addressaccommodationcontact.views.address.addeditaddress.rapidaddresscollection

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import au.gov.welsarix.elvinor.expressplus.services.addressaccommodationcontact.enums.AccSearchViewState
import au.gov.welsarix.centrelinkexpressplus.BR
import au.gov.welsarix.centrelinkexpressplus.R
import rx.composite.DisposableGroup
import kotlinx.coroutines.CoroutineDispatcher
import app.mapping.bindClearOnEditorAction
import viewevents.clicks

class BrileTixCollectionFragment : AbstractSearchFragment() {

    lateinit var searchEditText: EditText
    /**
     * This is read in onCreateView, so it must be assigned before the view is created, or Kotlin
     * throws UninitializedPropertyAccessException.
     */
    lateinit var mainDispatcher: CoroutineDispatcher
    private val disposables = DisposableGroup()
    /**
     * Starts at INITIAL and is replaced by each state the adapter emits.
     */
    private var searchViewState = AccSearchViewState.INITIAL

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        val viewObservable =
            BrileTixCollectionViewObservable(
                viewModel,
                viewLifecycleOwner,
                requireActivity(),
                mainDispatcher
            )
        viewObservable.observeLifecycle(this.viewLifecycleOwner)

        val binding: ViewDataBinding = DataBindingUtil.inflate(
            inflater,
            R.layout.aac_fragment_rapid_address_search,
            container, false
        )
        binding.setVariable(BR.viewObservable, viewObservable)
        binding.lifecycleOwner = viewLifecycleOwner

        val view = binding.root
        searchEditText = view.findViewById(R.id.et_search_input)
        val clearSearchTextButton = view.findViewById<View>(R.id.tv_clear)
        val infoTextView = view.findViewById<View>(R.id.sd_rapid_address_info_text)

        val recyclerView =
            view.findViewById<RecyclerView>(R.id.sd_rapid_address_rv_options)
        val searchTextField = viewObservable.searchTextInput
        // Connects the observable's searchTextInput model to the edit text through the base class
        // helper.
        bindSearchField(searchTextField, searchEditText, viewObservable)
        val editorActionEvents = searchEditText.editorActions()
        // Each click on the clear button empties the edit text.
        disposables.add(clearSearchTextButton.clicks().L(::clearSearchText))
        disposables.add(
            editorActionEvents.bindClearOnEditorAction(
                searchTextField,
                clearSearchTextButton
            )
        )
        recyclerView?.adapter = viewObservable.remoteSearchAdapter
        // Every AccSearchViewState the adapter emits is handed to onViewStateChanged along with
        // the list and info views.
        disposables.add(
            viewObservable.remoteSearchAdapter.stateObservable
                .m()
                .F(sj.b_2.c())
                .L {
                    onViewStateChanged(
                        recyclerView,
                        infoTextView,
                        it
                    )
                }
        )

        // Observed with viewLifecycleOwner, so title updates stop once this view is destroyed;
        // each title is passed to applySearchText.
        viewObservable.title.observe(viewLifecycleOwner, ::onSearchTextChanged)
        return binding.root
    }

    /**
     * Takes Unit so it can be used as a method reference for the click stream; the empty let
     * discards the cleared Editable.
     */
    private fun clearSearchText(unit: Unit) = searchEditText.text.clear().let { }

    private fun onViewStateChanged(
        recyclerView: RecyclerView, infoTextView: View?, viewState: AccSearchViewState
    ) {
        searchViewState = viewState
        renderState(viewState, recyclerView, infoTextView)
    }

    private fun onSearchTextChanged(it: String) = applySearchText(it)

    override fun onDestroyView() {
        disposables.clear()
        super.onDestroyView()
    }
}
