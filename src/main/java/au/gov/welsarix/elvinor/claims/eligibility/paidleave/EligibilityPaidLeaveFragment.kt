/*
 * Hosts the paid-leave eligibility question on the shared single-select option layout. It builds
 * an EligibilityPaidLeaveViewObservable from the host activity and the inherited viewModel, tied
 * to the view's lifecycle, and sets it as the layout's viewObservable binding variable.
 */
package au.gov.welsarix.elvinor.claims.eligibility.paidleave

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import app.common.core.claims.res.BR as BR2
import app.common.core.claims.res.LayoutIds
import au.gov.welsarix.elvinor.claims.jspstreamline.fragments.SingleSelectOptionFragment
import java.util.HashMap

class EligibilityPaidLeaveFragment : SingleSelectOptionFragment() {
    private lateinit var viewObservable: EligibilityPaidLeaveViewObservable
    private var viewCache: HashMap<*, *>? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val viewBinding = DataBindingUtil.inflate<ViewDataBinding>(inflater, LayoutIds.claims_fragment_single_select_option, container, false)
        // The lifecycle owner is needed for LiveData bound in the layout to push updates into the
        // views.
        viewBinding.lifecycleOwner = viewLifecycleOwner

        // activity!! throws if the fragment is detached when the view is created.
        viewObservable = EligibilityPaidLeaveViewObservable(activity!!, viewModel)
        // Uses the same view lifecycle owner as the binding, so both stop together.
        viewObservable.observeLifecycle(viewLifecycleOwner)
        viewBinding.setVariable(BR2.viewObservable, viewObservable)

        return viewBinding.root
    }

    override fun clearCache() {
        viewCache?.clear()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Called only after the superclass teardown completes.
        clearCache()
    }
}
