/*
 * Inflates the visa details layout, binds a DetailsOfVisaViewObservable to it, and connects the
 * visa subclass edit field to the observable's visaSubclassInput through bindEditText. The
 * observable is given a callback that, when invoked, runs refreshDetails.
 */
package au.gov.welsarix.elvinor.claims.jspstreamline.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import au.gov.welsarix.elvinor.claims.jspstreamline.viewobservables.DetailsOfVisaViewObservable
import app.common.core.claims.res.BR
import app.common.core.claims.res.ClaimsViewIds
import app.common.core.claims.res.LayoutIds

class DetailsOfVisaFragment : AbstractClaimsFragment() {

    lateinit var viewObservable: DetailsOfVisaViewObservable

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {

        val binding: ViewDataBinding = DataBindingUtil.inflate(inflater, LayoutIds.claims_fragment_detail_of_visa, container, false)

        // Associate the viewModel with this view - observables subscribe via the lifecycle
        binding.lifecycleOwner = viewLifecycleOwner

        // The lambda lets the observable ask the fragment to refresh. Because it calls
        // refreshDetails, which reads viewObservable, it should only run after this assignment
        // completes.
        viewObservable = DetailsOfVisaViewObservable(activity!!, viewModel, { refreshDetails() }).also {
            it.observeLifecycle(viewLifecycleOwner)
        }

        // Associate the view observable with the layout
        binding.setVariable(BR.viewObservable, viewObservable)

        val detailsOfVisaClassView: View = binding.root.findViewById(ClaimsViewIds.claims_detail_of_visa_class)
        // Links the class field view with visaSubclassInput; the observable is also passed in.
        bindEditText(detailsOfVisaClassView, viewObservable.visaSubclassInput, viewObservable)
        return binding.root
    }

    /**
     * Passes visaSubclassInput to clearIfEmpty, which the observable can trigger at any time
     * through the constructor callback.
     */
    private fun refreshDetails() {
            clearIfEmpty(viewObservable.visaSubclassInput)
    }
}
