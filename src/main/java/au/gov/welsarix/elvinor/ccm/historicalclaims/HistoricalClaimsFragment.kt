/*
 * Inflates the historical claims layout, binds a HistoricalClaimsViewObservable built on the view
 * lifecycle and the shared view model, and sets up the claims RecyclerView. The adapter comes from
 * the observable, and showClaims refills it, so this fragment does no further list work.
 */
package au.gov.welsarix.elvinor.ccm.historicalclaims

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import core.app.shared.feature.ccm.BR
import core.app.shared.feature.ccm.BaseFragment as CcmBaseFragment
import core.app.shared.feature.ccm.CcmLayoutIds
import core.app.shared.feature.ccm.ViewIds

class HistoricalClaimsFragment : CcmBaseFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val binding: ViewDataBinding = DataBindingUtil.inflate(inflater, CcmLayoutIds.historicalClaims, container, false)

        // Create ViewObservable
        val observable = HistoricalClaimsViewObservable(viewLifecycleOwner, viewModel)
        observable.registerLifecycle(viewLifecycleOwner)
        binding.setVariable(BR.observable, observable)
        binding.lifecycleOwner = viewLifecycleOwner

        val recyclerView = binding.root.findViewById<RecyclerView>(ViewIds.rvClaims)
        // Gives a vertical linear list with the default animations for inserts and removals.
        recyclerView.layoutManager = LinearLayoutManager(context)
        recyclerView.itemAnimator = DefaultItemAnimator()
        // This is the observable's own adapter instance, so items set through showClaims appear
        // here.
        recyclerView.adapter = observable.getClaimsAdapter()

        return binding.root
    }
}
