/*
 * Builds the partner earnings question screen from the same single-select option layout, binding a
 * new EligibilityPartnerEarningViewObservable to its viewObservable variable. The layout and
 * lifecycle handling match the other single-select eligibility fragments. Only the observable type
 * differs.
 */
package au.gov.welsarix.elvinor.claims.eligibility.partnerearning

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import au.gov.welsarix.elvinor.claims.jspstreamline.fragments.SingleSelectOptionFragment
import app.common.core.claims.res.BR
import app.common.core.claims.res.LayoutIds

class EligibilityPartnerEarningFragment : SingleSelectOptionFragment() {

    /**
     * A new instance is assigned on each onCreateView, so this refers to the latest view's
     * observable. Reading it before the first view is created throws.
     */
    lateinit var viewObservable: EligibilityPartnerEarningViewObservable

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val binding = DataBindingUtil.inflate<ViewDataBinding>(inflater,
                LayoutIds.claims_fragment_single_select_option, container, false)
        binding.lifecycleOwner = viewLifecycleOwner

        viewObservable = EligibilityPartnerEarningViewObservable(activity!!, viewModel)
        // The observable is tied to this view's lifecycle before the layout binds it, so a
        // recreated view gets its own observer.
        viewObservable.observeLifecycle(viewLifecycleOwner)
        binding.setVariable(BR.viewObservable, viewObservable)

        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
