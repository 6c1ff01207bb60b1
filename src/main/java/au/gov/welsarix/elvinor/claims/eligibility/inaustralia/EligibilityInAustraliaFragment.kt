/*
 * Inflates the shared single-select option layout through data binding and binds an
 * EligibilityInAustraliaViewObservable to it, built from the host activity and inherited viewModel
 * on each view creation.
 */
package au.gov.welsarix.elvinor.claims.eligibility.inaustralia

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import au.gov.welsarix.elvinor.claims.jspstreamline.fragments.SingleSelectOptionFragment
import app.common.core.claims.res.BR as BR2
import app.common.core.claims.res.LayoutIds

class EligibilityInAustraliaFragment : SingleSelectOptionFragment() {
	lateinit var viewObservable: EligibilityInAustraliaViewObservable

	override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
		val binding = DataBindingUtil.inflate<ViewDataBinding>(inflater, LayoutIds.claims_fragment_single_select_option, container, false)
		// Set first so LiveData in the layout's expressions is observed against the view lifecycle
		// and stops updating when the view is destroyed.
		binding.lifecycleOwner = this.viewLifecycleOwner
		viewObservable = EligibilityInAustraliaViewObservable(activity!!, viewModel).apply {
			observeLifecycle(viewLifecycleOwner)
		}
		binding.setVariable(BR2.viewObservable, viewObservable)
		return binding.root
	}

}
