/*
 * Builds the repayment history screen. A view observable over the shared viewModel is bound to the
 * layout, and its historyCards adapter drives the RecyclerView found by id. Unlike the filtered
 * history screen, the observable stays local and is passed into setUpList, and no options menu is
 * enabled.
 */
package au.gov.welsarix.elvinor.myo.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.RecyclerView
import au.gov.welsarix.elvinor.myo.viewobservables.RepaymentHistoryViewObservable
import app.shared.common.features.myo.BR as MyoBr
import app.shared.common.features.myo.MyoViewIds as MyoIds
import app.shared.common.features.myo.MyoLayoutIds
import app.shared.common.features.myo.ui.MyoFragment as MyoBaseFragment

class RepaymentHistoryFragment : MyoBaseFragment() {

    /**
     * Applies the base fragment's createItemDecoration for the current activity, a default item
     * animator, then the adapter. Each call adds a further decoration to the same view.
     */
    fun setUpList(adapterView: RecyclerView, viewObservable: RepaymentHistoryViewObservable) {
        adapterView.addItemDecoration(createItemDecoration(activity))
        adapterView.itemAnimator = DefaultItemAnimator()
        adapterView.adapter = viewObservable.historyCards
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val viewObservable = RepaymentHistoryViewObservable(this.viewModel)
        viewObservable.listenToLifecycle(viewLifecycleOwner)

        val binding = DataBindingUtil.inflate<ViewDataBinding>(inflater, MyoLayoutIds.repayment_history, container, false)
        binding.setVariable(MyoBr.viewObservable, viewObservable)
        binding.lifecycleOwner = viewLifecycleOwner

        // The RecyclerView is found by id in the root because the binding is held as plain
        // ViewDataBinding, which exposes no typed view fields.
        val adapterView = binding.root.findViewById<RecyclerView>(MyoIds.rv_history_cards)
        setUpList(adapterView, viewObservable)

        return binding.root
    }

}
