package au.gov.welsarix.tortaren.fragments.add

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import app.core.base.studydetails.res.BindingVariables
import app.core.base.studydetails.res.LayoutIds
import app.core.base.studydetails.res.ViewIds
import au.gov.welsarix.tortaren.viewobservables.AbstractLocalSearchViewObservable
import au.gov.welsarix.widget.DhsDialog
import com.jakewharton.rxbinding2.view.RxView
import com.jakewharton.rxbinding2.widget.RxTextView
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import shared.core.base.module.ui.fragments.AbstractSearchFragment

/**
 * A search over a list the script gives whole: the typed text filters it on the device. Next with
 * nothing picked shows the screen's message.
 */
abstract class AbstractLocalSearchFragment : AbstractSearchFragment() {

    var messageResId: Int = 0
    private val disposables = CompositeDisposable()
    private lateinit var viewObservable: AbstractLocalSearchViewObservable

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val binding: ViewDataBinding = DataBindingUtil.inflate(inflater, LayoutIds.local_search, container, false)
        val view = binding.root
        val searchEditText = view.findViewById<EditText>(ViewIds.et_search_input)
        val clearSearchTextButton = view.findViewById<View>(ViewIds.clear_search_text_button)
        val searchText = RxTextView.textChanges(searchEditText).map { it.toString() }

        viewObservable = AbstractLocalSearchViewObservable(viewLifecycleOwner, viewModel, searchText) { showSearchDialog(it) }
        viewObservable.observeLifecycle(viewLifecycleOwner)
        binding.setVariable(BindingVariables.viewObservable, viewObservable)
        binding.setVariable(BindingVariables.title, activity?.getString(titleResId))
        binding.lifecycleOwner = viewLifecycleOwner

        disposables.add(RxView.clicks(clearSearchTextButton).subscribe { searchEditText.text.clear() })
        disposables.add(observeTextChanges(RxTextView.afterTextChangeEvents(searchEditText), clearSearchTextButton))
        bindNextButton(view.findViewById(ViewIds.next_button))

        val recyclerView = view.findViewById<RecyclerView>(ViewIds.search_results_list)
        recyclerView.adapter = viewObservable.adapter
        disposables.add(viewObservable.adapter.stateObservable
            .distinctUntilChanged()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { updateRemoteSearchVisibility(it, recyclerView, null) })
        return view
    }

    override fun onDestroyView() {
        super.onDestroyView()
        disposables.clear()
    }

    override fun onDestroy() {
        super.onDestroy()
        disposables.dispose()
    }

    private fun showSearchDialog(onTapped: String) {
        if (!viewObservable.dispatchIfAdapterReady(onTapped)) {
            activity?.let { DhsDialog.createInfo().setMessageStyle(messageResId).build(it) }
        }
    }
}
