/*
 * Inflates the shared single-select option layout, creates an EligibilityOtherIncomeViewObservable
 * from the host activity and the inherited viewModel, and binds it to the layout's viewObservable
 * variable. The binding and the observable both follow the view's lifecycle rather than the
 * fragment's.
 */
package au.gov.welsarix.elvinor.claims.eligibility.otherincome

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

class EligibilityOtherIncomeFragment : SingleSelectOptionFragment() {
    private lateinit var viewObservable: EligibilityOtherIncomeViewObservable
    private var viewCache: HashMap<*, *>? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val viewBinding: ViewDataBinding = DataBindingUtil.inflate(inflater, LayoutIds.claims_fragment_single_select_option, container, false)
        // Without a lifecycle owner, LiveData values bound in the layout would not refresh the
        // views.
        viewBinding.lifecycleOwner = viewLifecycleOwner

        // activity!! throws if the fragment is not attached to an activity.
        viewObservable = EligibilityOtherIncomeViewObservable(activity!!, viewModel)
        viewObservable.observeLifecycle(viewLifecycleOwner)
        viewBinding.setVariable(BR2.viewObservable, viewObservable)

        return viewBinding.root
    }

    override fun clearCache() {
        viewCache?.clear()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Runs after the base class has finished its own view teardown.
        clearCache()
    }
}
