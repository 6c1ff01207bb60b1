package au.gov.welsarix.elvinor.claims.jspstreamline.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import app.common.core.claims.res.BR
import app.common.core.claims.res.LayoutIds
import au.gov.welsarix.centrelinkexpressplus.R
import au.gov.welsarix.elvinor.claims.jspstreamline.enums.SearchViewState
import au.gov.welsarix.elvinor.claims.jspstreamline.viewobservables.AbstractLocalSearchViewObservable
import com.jakewharton.rxbinding2.widget.RxTextView
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable

/**
 * A claim's search over the list the script gives whole (countries, currencies, titles): the typed
 * text filters it; the one picked goes to the script; next with nothing picked shows the screen's
 * message, and a search that matches nothing its hint.
 */
abstract class AbstractLocalSearchFragment : AbstractClaimsFragment() {

    var noSelectionMessageId: Int = 0
    var searchHintId: Int = 0
    var emptyMessageId: Int = 0

    private val disposables = CompositeDisposable()
    private lateinit var viewObservable: AbstractLocalSearchViewObservable

    fun setEmptyListMessageResId(id: Int) {
        noSelectionMessageId = id
    }

    fun setFragmentTitleResId(id: Int) {
        searchHintId = id
    }

    fun setHintResId(id: Int) {
        emptyMessageId = id
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val binding = DataBindingUtil.inflate<ViewDataBinding>(inflater, LayoutIds.claims_fragment_local_search, container, false)
        binding.lifecycleOwner = viewLifecycleOwner
        val root = binding.root
        val search = root.findViewById<EditText>(R.id.claims_search_input)
        val message = root.findViewById<TextView>(R.id.claims_search_message)
        if (searchHintId != 0) search.setHint(searchHintId)
        viewObservable = AbstractLocalSearchViewObservable(viewLifecycleOwner, requireActivity(), viewModel,
            RxTextView.textChanges(search).map { it.toString() }) { onTapped ->
            val picked = viewObservable.dispatchTapAction(onTapped)
            message.visibility = if (picked || noSelectionMessageId == 0) View.GONE else View.VISIBLE
            if (!picked && noSelectionMessageId != 0) message.setText(noSelectionMessageId)
        }
        viewObservable.observeLifecycle(viewLifecycleOwner)
        binding.setVariable(BR.viewObservable, viewObservable)
        val list = root.findViewById<RecyclerView>(R.id.claims_search_results)
        list.adapter = viewObservable.getAdapter()
        disposables.add(viewObservable.getAdapter().getViewStateObservable()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { state ->
                list.visibility = if (state == SearchViewState.DISPLAY || state == SearchViewState.PREPOP) View.VISIBLE else View.GONE
                if (state == SearchViewState.EMPTY && emptyMessageId != 0) {
                    message.setText(emptyMessageId)
                    message.visibility = View.VISIBLE
                } else if (state != SearchViewState.EMPTY) {
                    message.visibility = View.GONE
                }
            })
        return root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        disposables.clear()
    }
}
