/*
 * Inflates the shared single-select option layout, ties the binding to the fragment's view
 * lifecycle, and binds a sharer-care view observable to it. The observable is built from the host
 * activity and the inherited viewModel.
 */
package au.gov.welsarix.elvinor.claims.eligibility.sharercare

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import au.gov.welsarix.elvinor.claims.jspstreamline.fragments.SingleSelectOptionFragment
import app.common.core.claims.res.BindingIds
import app.common.core.claims.res.LayoutIds

class EligibilitySharerCareFragment: SingleSelectOptionFragment() {

    lateinit var viewObservable: EligibilitySharerCareViewObservable

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val binding = DataBindingUtil.inflate<ViewDataBinding>(inflater, LayoutIds.claims_fragment_single_select_option, container, false)
        binding.lifecycleOwner = viewLifecycleOwner

        // A new observable is made on each onCreateView and observes viewLifecycleOwner, so its
        // observers follow the view rather than the fragment. activity!! requires the fragment to
        // be attached.
        viewObservable = EligibilitySharerCareViewObservable(activity!!, viewModel).also{ it.observeLifecycle(viewLifecycleOwner) }

        binding.setVariable(BindingIds.viewObservable, viewObservable)

        return binding.root
    }
}
