/*
 * Builds the partner question screen by inflating the shared single-select option layout and
 * binding a new EligibilityPartnerViewObservable to its viewObservable variable. The observable is
 * set to follow the view's lifecycle before the binding receives it.
 */
package au.gov.welsarix.elvinor.claims.eligibility.partner

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import au.gov.welsarix.elvinor.claims.jspstreamline.fragments.SingleSelectOptionFragment
import app.common.core.claims.res.BR
import app.common.core.claims.res.LayoutIds

class EligibilityPartnerFragment : SingleSelectOptionFragment() {

    lateinit var viewObservable: EligibilityPartnerViewObservable

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val binding = DataBindingUtil.inflate<ViewDataBinding>(inflater,
                LayoutIds.claims_fragment_single_select_option, container, false)
        // With a lifecycle owner set, the binding can observe LiveData values used in the layout.
        binding.lifecycleOwner = viewLifecycleOwner

        // activity!! throws if the fragment is not attached to an activity when the view is
        // created.
        viewObservable = EligibilityPartnerViewObservable(activity!!, viewModel)
        viewObservable.observeLifecycle(viewLifecycleOwner)
        binding.setVariable(BR.viewObservable, viewObservable)

        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
