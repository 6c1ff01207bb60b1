/*
 * Inflates the shared single-select option layout through data binding and binds an
 * EligibilityCovidAffectedViewObservable to it, created from the host activity and inherited
 * viewModel and tied to the view lifecycle rather than the fragment's own.
 */
package au.gov.welsarix.elvinor.claims.eligibility.covidaffected

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import au.gov.welsarix.elvinor.claims.jspstreamline.fragments.SingleSelectOptionFragment
import app.common.core.claims.res.BR as BR2
import app.common.core.claims.res.LayoutIds

class EligibilityCovidAffectedFragment : SingleSelectOptionFragment() {
	/**
	 * Assigned only in onCreateView; reading it earlier throws
	 * UninitializedPropertyAccessException.
	 */
	lateinit var viewObservable: EligibilityCovidAffectedViewObservable

	override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
		val binding = DataBindingUtil.inflate<ViewDataBinding>(inflater, LayoutIds.claims_fragment_single_select_option, container, false)
		binding.lifecycleOwner = this.viewLifecycleOwner
		viewObservable = EligibilityCovidAffectedViewObservable(activity!!, viewModel).apply {
			observeLifecycle(viewLifecycleOwner)
		}
		binding.setVariable(BR2.viewObservable, viewObservable)
		return binding.root
	}

}
