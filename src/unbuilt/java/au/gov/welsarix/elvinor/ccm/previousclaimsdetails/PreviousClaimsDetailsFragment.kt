/*
 * Inflates the previous-claim details layout and binds it to a
 * PreviousClaimsDetailsViewObservable. That observable is built from the host activity and the
 * inherited claimViewModel. A fresh observable is created every time the view is created, and each
 * one is bound to that view's lifecycle.
 */
package au.gov.welsarix.elvinor.ccm.previousclaimsdetails

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import app.shared.lib.feature.ccm.R
import app.shared.lib.feature.ccm.databinding.PreviousClaimsDetailsFragmentBinding
import au.gov.welsarix.elvinor.ccm.common.AbstractClaimDetailsFragment

/**
 * Details screen displaying information about the active claim.
 */
class PreviousClaimsDetailsFragment : AbstractClaimDetailsFragment() {
	
	private lateinit var viewObservable: PreviousClaimsDetailsViewObservable
	
	override fun onCreateView(
		inflater: LayoutInflater,
		container: ViewGroup?,
		savedInstanceState: Bundle?
	): View? {
		val binding = DataBindingUtil.inflate<PreviousClaimsDetailsFragmentBinding>(
			inflater, R.layout.ccm_fragment_previous_claims_details, container, false
		)
		binding.lifecycleOwner = viewLifecycleOwner
		
		// requireActivity throws if the fragment is not attached, so this must run while it is
		// hosted.
		viewObservable = PreviousClaimsDetailsViewObservable(
            requireActivity(),
            claimViewModel
		)
		// Uses the view lifecycle, not the fragment's, because this observable lives only as long
		// as the current view.
		viewObservable.bindLifecycle(viewLifecycleOwner)
		binding.setViewObservable(viewObservable)
		
		return binding.root
	}
}
