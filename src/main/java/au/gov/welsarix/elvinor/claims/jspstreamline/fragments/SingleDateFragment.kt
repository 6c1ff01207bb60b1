/*
 * Builds the date question screen: inflates the single-date layout with data binding, creates a
 * SingleDateViewObservable from the host activity and the inherited viewModel, and hands it to the
 * layout as its viewObservable variable.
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
import au.gov.welsarix.elvinor.claims.jspstreamline.viewobservables.SingleDateViewObservable

class SingleDateFragment : AbstractClaimsFragment() {
    lateinit var viewObservable: SingleDateViewObservable

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val binding = DataBindingUtil.inflate<ViewDataBinding>(inflater, LayoutIds.claims_fragment_single_date, container, false)
        // Lets LiveData in the layout's binding expressions refresh the views, and stops when the
        // view is destroyed rather than the fragment.
        binding.lifecycleOwner = viewLifecycleOwner
        // A new observable is made on every onCreateView and watches the view lifecycle;
        // activity!! throws if the fragment is not attached.
        viewObservable = SingleDateViewObservable(activity!!, viewModel).apply {
            observeLifecycle(viewLifecycleOwner)
        }
        binding.setVariable(BindingIds.viewObservable, viewObservable)
        return binding.root
    }
}
