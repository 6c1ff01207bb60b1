/*
 * Shows a single-choice option list: onCreateView inflates the single-select layout, builds a
 * SingleSelectOptionListViewObservable for the host activity and inherited viewModel, starts it
 * observing the view lifecycle and binds it as the layout's viewObservable.
 */
package au.gov.welsarix.elvinor.claims.jspstreamline.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import app.common.core.claims.res.BindingIds
import app.common.core.claims.res.LayoutIds
import au.gov.welsarix.elvinor.claims.jspstreamline.viewobservables.SingleSelectOptionListViewObservable

open class SingleSelectOptionFragment : AbstractClaimsFragment() {
    /**
     * Private, so subclasses of this open class cannot read it; assigned only in onCreateView.
     */
    private lateinit var viewObservable: SingleSelectOptionListViewObservable

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // attachToParent is false because the returned root is attached to container by the
        // fragment manager.
        val binding = DataBindingUtil.inflate<ViewDataBinding>(inflater, LayoutIds.claims_fragment_single_select_option, container, false)
        binding.lifecycleOwner = viewLifecycleOwner
        viewObservable = SingleSelectOptionListViewObservable(activity!!, viewModel).apply {
            observeLifecycle(viewLifecycleOwner)
        }
        binding.setVariable(BindingIds.viewObservable, viewObservable)
        return binding.root
    }
}
