/*
 * Builds the view for a claim's details. It inflates a data-binding layout and ties the binding to
 * the view lifecycle. It then creates a CurrentClaimsDetailsViewObservable over the inherited
 * viewModel, using the hosting activity as its Context, binds it to the same lifecycle and hands
 * it to the layout.
 */
package au.gov.welsarix.elvinor.ccm.currentclaimsdetails

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import au.gov.welsarix.elvinor.ccm.common.AbstractClaimDetailsFragment
import app.core.shared.feature.ccm.LayoutRes
import app.core.shared.feature.ccm.databinding.CurrentClaimsDetailsBinding

class CurrentClaimsDetailsFragment : AbstractClaimDetailsFragment() {

    private lateinit var viewObservable: CurrentClaimsDetailsViewObservable

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val binding: CurrentClaimsDetailsBinding = DataBindingUtil
            .inflate(inflater, LayoutRes.ccm_fragment_current_claims_details, container, false)
        // Uses viewLifecycleOwner rather than the fragment itself, so bound values follow the
        // view's lifecycle.
        binding.lifecycleOwner = viewLifecycleOwner

        val activity = requireActivity()
        val localObservable = CurrentClaimsDetailsViewObservable(activity, viewModel)
        // Each onCreateView creates a new observable bound to the new view lifecycle, replacing
        // the lateinit field before the binding reads it.
        localObservable.bindLifecycle(viewLifecycleOwner)
        viewObservable = localObservable

        binding.viewObservable = viewObservable
        return binding.root
    }
}
