/*
 * Builds the principal carer question screen from the shared single-select option layout and binds
 * a new EligibilityPrincipalCarerViewObservable to it. The layout can then show a title that
 * changes with the partnered answer.
 */
package au.gov.welsarix.elvinor.claims.eligibility.principalcarer

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import au.gov.welsarix.elvinor.claims.jspstreamline.fragments.SingleSelectOptionFragment
import app.common.core.claims.res.BR
import app.common.core.claims.res.LayoutIds

class EligibilityPrincipalCarerFragment : SingleSelectOptionFragment() {

    /**
     * A new instance is assigned on each onCreateView. Reading it before the first view is created
     * throws.
     */
    lateinit var viewObservable: EligibilityPrincipalCarerViewObservable

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val binding = DataBindingUtil.inflate<ViewDataBinding>(inflater,
                LayoutIds.claims_fragment_single_select_option, container, false)
        // With a lifecycle owner set, the binding can observe LiveData values used in the layout.
        binding.lifecycleOwner = viewLifecycleOwner

        // activity!! throws if the fragment is not attached, and the observable uses that activity
        // as its context.
        viewObservable = EligibilityPrincipalCarerViewObservable(activity!!, viewModel)
        viewObservable.observeLifecycle(viewLifecycleOwner)
        binding.setVariable(BR.viewObservable, viewObservable)

        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
