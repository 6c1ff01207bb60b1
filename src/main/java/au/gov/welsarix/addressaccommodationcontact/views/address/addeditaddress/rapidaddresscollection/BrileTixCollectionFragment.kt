/*
 * Builds the rapid address search screen. It creates a BrileTixCollectionViewObservable, binds it
 * to fragment_rapid_address_search and finds the views it needs by id. The search EditText is
 * wired to the observable's searchTextInput, and the clear button empties that text. The recycler
 * view shows the observable's adapter, and the adapter's view states decide whether the list or
 * the no-results message is visible. Every Rx subscription goes into one CompositeDisposable,
 * which is cleared when the view is destroyed. The current title is posted last.
 */
package au.gov.welsarix.addressaccommodationcontact.views.address.addeditaddress.rapidaddresscollection

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import au.gov.welsarix.addressaccommodationcontact.enums.AccSearchViewState
import au.gov.welsarix.addressaccommodationcontact.views.AbstractAddressAccommodationContactFragment
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.Consumer
import shared.mobile.core.resources.BindingIds
import shared.mobile.core.resources.IdResources
import shared.mobile.core.resources.LayoutIds
import shared.mobile.core.ui.util.ViewUtils

class BrileTixCollectionFragment : AbstractAddressAccommodationContactFragment() {

    /**
     * Holds the last distinct state emitted by the adapter, and stays null until the first
     * emission.
     */
    private var viewState: AccSearchViewState? = null
    /**
     * Assigned in onCreateView, so reading it before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var searchEditText: EditText

    private val disposables = CompositeDisposable()

    init {
        AccSearchViewState.INITIAL
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val observable = BrileTixCollectionViewObservable(
            viewModel,
            viewLifecycleOwner,
            requireActivity()
        )
        observable.registerLifecycle(viewLifecycleOwner)

        val binding = DataBindingUtil.inflate<ViewDataBinding>(
            inflater,
            LayoutIds.fragment_rapid_address_search, container,
            false
        )
        binding.setVariable(BindingIds.viewObservable, observable)
        binding.lifecycleOwner = viewLifecycleOwner

        val root = binding.root
        searchEditText = root.findViewById<EditText>(IdResources.et_search_input)
        val clearSearchTextButton = root.findViewById<View>(IdResources.search_clear_button)
        val noResultsMessage = root.findViewById<View>(IdResources.no_results_message)
        val recyclerView = root.findViewById<RecyclerView>(IdResources.recycler_view)
        val inputModel = observable.searchTextInput
        setEditTextListeners(inputModel, searchEditText, observable)
        val observeSearchActionDone = observeSearchActionDone(searchEditText)

        // Clearing the text edits the EditText itself, so the listeners set above see the change
        // like any other edit.
        disposables.add(
            com.jakewharton.rxbinding2.view.RxView
                .clicks(clearSearchTextButton)
                .subscribe(Consumer(
                    function = {
                        searchEditText.text.clear()
                    }
                ))
        )

        disposables.add(
            ViewUtils.bindSearchInput(
                observeSearchActionDone,
                inputModel,
                clearSearchTextButton
            )
        )

        recyclerView?.adapter = observable.adapter2
        // distinctUntilChanged skips repeated states, so visibility changes only when the state
        // changes. observeOn moves the view updates onto the main thread.
        disposables.add(
            observable.adapter2.viewStates.distinctUntilChanged()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(Consumer {
                    viewState = it
                    updateRecyclerViewVisibility(it, recyclerView, noResultsMessage)
                })
        )

        // The event carries whatever title the observable has stored at this moment. That is ""
        // until a title value has been observed.
        observable.publishTitleChange()
        return binding.root
    }

    override fun onDestroyView() {
        // clear, unlike dispose, leaves the composite usable, so a recreated view can add new
        // subscriptions to it.
        disposables.clear()
        super.onDestroyView()
    }

}
