/*
 * Shows a review list of information already provided and rebuilds it each time the observable's
 * info LiveData emits. onCreateView creates an InformationProvidedViewObservable from the activity
 * and the shared viewModel, and binds it to the layout. It then observes info with the view's
 * lifecycle owner, so updates stop once the view is destroyed. Each emission is logged and handed
 * to the ReviewInformationView.
 */
package au.gov.welsarix.elvinor.claims.jspstreamline.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.Observer
import au.gov.welsarix.elvinor.claims.jspstreamline.viewobservables.InformationProvidedViewObservable
import au.gov.welsarix.widget.ReviewInformationView
import app.common.core.claims.res.BR
import app.common.core.claims.res.ClaimsViewIds
import app.common.core.claims.res.LayoutIds
import au.gov.welsarix.elvinor.expressplus.libs.log.lib.Logger

class InformationProvidedFragment : AbstractClaimsFragment() {

    private lateinit var viewObservable: InformationProvidedViewObservable

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val binding = DataBindingUtil.inflate<ViewDataBinding>(inflater, LayoutIds.claims_fragment_information_provided, container, false)

        binding.lifecycleOwner = viewLifecycleOwner
        viewObservable = InformationProvidedViewObservable(activity!!, viewModel)
        viewObservable.observeLifecycle(viewLifecycleOwner)
        binding.setVariable(BR.viewObservable, viewObservable)

        val reviewInformation = binding.root.findViewById<ReviewInformationView>(ClaimsViewIds.claims_jsp_fragment_review_information_view)
        viewObservable.info.observe(viewLifecycleOwner, Observer {
            Logger.tag(logTag).log("Update for reviewInformation:${it?.entries}")
            // The inner it is the value the review view passes back, not the info map. Each such
            // value is forwarded to viewModel.dispatchAction.
            reviewInformation.generateView(it, { viewModel.dispatchAction(it) }, null)
        })

        return binding.root
    }
}
