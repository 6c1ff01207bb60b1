/*
 * Inflates the shared single-select option layout through data binding and binds an
 * EligibilityIncomeReducedViewObservable to it, whose question label follows partner status rather
 * than being fixed.
 */
package au.gov.welsarix.elvinor.claims.eligibility.incomereduced

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import au.gov.welsarix.elvinor.claims.jspstreamline.fragments.SingleSelectOptionFragment
import app.common.core.claims.res.BR as BR2
import app.common.core.claims.res.LayoutIds

class EligibilityIncomeReducedFragment : SingleSelectOptionFragment() {
	lateinit var viewObservable: EligibilityIncomeReducedViewObservable

	override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
		// attachToParent is false because the fragment manager adds the returned root to the
		// container itself.
		val binding = DataBindingUtil.inflate<ViewDataBinding>(inflater, LayoutIds.claims_fragment_single_select_option, container, false)
		binding.lifecycleOwner = this.viewLifecycleOwner
		viewObservable = EligibilityIncomeReducedViewObservable(activity!!, viewModel).apply {
			observeLifecycle(viewLifecycleOwner)
		}
		binding.setVariable(BR2.viewObservable, viewObservable)
		return binding.root
	}

}
