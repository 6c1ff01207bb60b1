/*
 * Inflates the claim details layout through data binding, builds a CardItemDetailsViewObservable
 * registered against the view lifecycle, and binds it to the layout as its viewObservable
 * variable. The observable's info map then drives a ReviewInformationView: every emission is
 * handed to generateView, and taps reported by that widget go back to the shared viewModel as
 * dispatched actions.
 */
package au.gov.welsarix.elvinor.claims.jspstreamline.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.Observer
import au.gov.welsarix.elvinor.claims.jspstreamline.viewobservables.CardItemDetailsViewObservable
import au.gov.welsarix.widget.ReviewInformationView
import app.common.core.claims.res.BR
import app.common.core.claims.res.ClaimsViewIds
import app.common.core.claims.res.LayoutIds
import au.gov.welsarix.elvinor.expressplus.libs.log.lib.Logger

internal class ClaimDetailsFragment : AbstractClaimsFragment() {

    lateinit var viewObservable: CardItemDetailsViewObservable

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {

        val binding: ViewDataBinding = DataBindingUtil.inflate(inflater, LayoutIds.claims_fragment_details, container, false)

        // Associate the viewModel with this view - observables subscribe via the lifecycle
        binding.lifecycleOwner = viewLifecycleOwner

        // A new observable is made for each created view, so a recreated view gets its own
        // instance registered with the new view lifecycle owner; activity!! throws if the fragment
        // has no host activity.
        viewObservable = CardItemDetailsViewObservable(activity!!, viewModel).also {
            it.observeLifecycle(viewLifecycleOwner)
        }

        // Associate the view observable with the layout
        binding.setVariable(BR.viewObservable, viewObservable)

        val detailsInformationReview = binding.root.findViewById<ReviewInformationView>(ClaimsViewIds.claims_employer_details)

        // Observing with viewLifecycleOwner removes the observer when the view is destroyed, so
        // generateView is only called on the current view.
        viewObservable.info.observe(viewLifecycleOwner, Observer<Map<String, @JvmSuppressWildcards Any>> {
            Logger.tag(logTag).log("Update for editableReviewInformation:${it?.entries}")
            // Whatever the widget passes to the tap callback is forwarded unchanged to
            // viewModel.dispatchAction; the third argument is always null here.
            detailsInformationReview.generateView(it, { onTapped ->
            viewModel.dispatchAction(onTapped) }, null)
        })


        return binding.root
    }
}
