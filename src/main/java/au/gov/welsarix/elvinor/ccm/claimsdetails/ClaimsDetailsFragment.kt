/*
 * Inflates the claims details layout and binds a ClaimsDetailsViewObservable built from the host
 * activity, the view lifecycle owner and the shared viewModel. It then wires the claim status
 * RecyclerView to the observable's statusAdapter, with a vertical linear layout and default item
 * animations.
 */
package au.gov.welsarix.elvinor.ccm.claimsdetails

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
import core.app.shared.feature.ccm.BaseFragment
import core.app.shared.feature.ccm.CcmLayoutIds
import core.app.shared.feature.ccm.ViewIds

class ClaimsDetailsFragment : BaseFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val binding = DataBindingUtil.inflate(inflater, CcmLayoutIds.claimsDetails, container, false) as ViewDataBinding
        // requireActivity throws IllegalStateException if the fragment is not attached to an
        // activity.
        val observable = ClaimsDetailsViewObservable(requireActivity(), viewLifecycleOwner, viewModel).also {
            it.registerLifecycle(viewLifecycleOwner)
        }
        binding.setVariable(BR.observable, observable)
        binding.lifecycleOwner = viewLifecycleOwner

        // The list is set up in code rather than through binding. It uses the observable's
        // statusAdapter, so the observable has to be created before this step.
        val rvStatusUpdates = binding.root.findViewById<RecyclerView>(ViewIds.rvClaimStatus)
        rvStatusUpdates.layoutManager = LinearLayoutManager(context)
        rvStatusUpdates.itemAnimator = DefaultItemAnimator()
        rvStatusUpdates.adapter = observable.statusAdapter

        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
