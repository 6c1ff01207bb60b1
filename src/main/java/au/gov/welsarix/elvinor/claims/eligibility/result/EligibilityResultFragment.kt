/*
 * Inflates the introduction layout for the eligibility result step and binds it to a new
 * EligibilityResultViewObservable. That observable is built from the host activity and the
 * fragment's viewModel, and it sets up every text the screen shows.
 */
package au.gov.welsarix.elvinor.claims.eligibility.result

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import app.common.core.claims.res.BR
import app.common.core.claims.res.LayoutIds
import au.gov.welsarix.elvinor.claims.jspstreamline.fragments.SingleSelectOptionFragment

class EligibilityResultFragment : SingleSelectOptionFragment() {

    /**
     * Needs binding, to use in the xml layout
     */
    lateinit var viewObservable: EligibilityResultViewObservable

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val binding = DataBindingUtil.inflate<ViewDataBinding>(inflater, LayoutIds.claims_fragment_introduction, container, false).apply {
            lifecycleOwner = viewLifecycleOwner
            // activity!! throws if the fragment is not attached. A fresh observable is made each
            // time the view is created, and observeLifecycle ties it to the view's lifecycle, the
            // same owner set on the binding above.
            viewObservable = EligibilityResultViewObservable(activity!!, viewModel)
            viewObservable.observeLifecycle(viewLifecycleOwner)
            setVariable(BR.viewObservable, viewObservable)
        }
        return binding.root
    }

}
