/*
 * Inflates a data-bound layout for a read-only review screen and rebuilds its review widget
 * whenever the view observable posts a new map. The observable is created per view and tied to
 * viewLifecycleOwner, so its observers live only as long as the current view hierarchy. Actions
 * raised inside the generated widget go back to the shared view model.
 */
package au.gov.welsarix.elvinor.expressplus.services.nonlodgementtaxreturn.informationyouprovided

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import au.gov.welsarix.elvinor.expressplus.libs.log.lib.DhsLogger
import au.gov.welsarix.elvinor.expressplus.libs.widget.ReviewInformationView
import au.gov.welsarix.elvinor.expressplus.services.nonlodgementtaxreturn.common.fragments.AbstractNonLodgementTaxReturnFragment
import au.gov.welsarix.centrelinkexpressplus.R
import app.databinding.InformationYouProvidedBinding

class InformationYouProvidedFragment : AbstractNonLodgementTaxReturnFragment() {

    private fun updateReviewInformation(
        reviewInformation: ReviewInformationView,
        map: Map<String, Any>?
    ) {
        // A null map is logged as the text "null".
        DhsLogger.tag("InfoYouProvidedFragment").log("Update for readOnlyReviewInformation:${map?.entries}")
        // Each call regenerates the widget from the whole map, and the widget's actions are
        // dispatched through the view model.
        reviewInformation.generateView(map, { action ->
            viewModel.dispatchAction(action)
        }, null)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // A new observable is made on every onCreateView, so a recreated view never inherits
        // observers from an earlier one.
        val viewObservable = InformationYouProvidedViewObservable(requireContext(), viewModel)
        viewObservable.listenToLifecycle(viewLifecycleOwner)

        val viewBinding =
            DataBindingUtil.inflate<InformationYouProvidedBinding>(
                inflater,
                R.layout.fragment_nltr_information_you_provided,
                container,
                false)

        // Without a lifecycle owner, LiveData used in binding expressions would not push updates
        // into the layout.
        viewBinding.lifecycleOwner = viewLifecycleOwner
        viewBinding.viewObservable = viewObservable

        val reviewInformationView = viewBinding.nltrFragmentReviewInformationView
        // The observer is removed automatically when the view is destroyed.
        viewObservable.reviewInformation.observe(viewLifecycleOwner) { reviewInformation ->
            updateReviewInformation(reviewInformationView, reviewInformation)
        }

        return viewBinding.root
    }

    companion object
}
