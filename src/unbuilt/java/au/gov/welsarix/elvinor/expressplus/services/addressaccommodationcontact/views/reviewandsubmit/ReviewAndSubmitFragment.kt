/*
 * Builds the review-and-submit screen. Each onCreateView makes a new observable tied to the view's
 * lifecycle and inflates a data-binding layout that holds it. It also observes
 * reviewInformationData to rebuild the review widget. Taps in that widget are sent straight to the
 * shared view model as actions.
 */
package au.gov.welsarix.elvinor.expressplus.services.addressaccommodationcontact.views.reviewandsubmit

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import au.gov.welsarix.elvinor.expressplus.libs.log.lib.AppLogger
import au.gov.welsarix.elvinor.expressplus.libs.widget.ReviewInformationView
import au.gov.welsarix.elvinor.expressplus.services.addressaccommodationcontact.views.AbstractAddressAccommodationContactFragment
import au.gov.welsarix.centrelinkexpressplus.R

/**
 * Address, Accommodation, Contact - [ReviewAndSubmit]
 */
class ReviewAndSubmitFragment : AbstractAddressAccommodationContactFragment() {

    override val logTag = javaClass.simpleName

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        AppLogger.tag(logTag).log("onCreateView: ${hashCode()}")
        val aacViewObservable = ReviewAndSubmitViewObservable(getViewModel())
        // Binding to the view lifecycle rather than the fragment's stops observation when the view
        // is destroyed, even if the fragment survives.
        aacViewObservable.bindLifecycleOwner(viewLifecycleOwner)

        val binding: ViewDataBinding = DataBindingUtil.inflate(
            inflater,
            R.layout.aac_fragment_review_and_submit, container, false
        )
        // Hands the observable to the layout so its binding expressions can read it.
        binding.setVariable(307, aacViewObservable)
        // Without a lifecycle owner, LiveData used in layout expressions would not update the
        // views.
        binding.lifecycleOwner = viewLifecycleOwner


        // The binding is typed as plain ViewDataBinding, so the widget is found by id instead of
        // through a generated field.
        val reviewInformationView: ReviewInformationView = binding.root.findViewById(R.id.aac_fragment_review_information_view)

        aacViewObservable.reviewInformationData.observe(viewLifecycleOwner) {
            AppLogger.tag(logTag).log("Update for editableReviewInformation:" + it)
            // Every emission regenerates the whole widget from the new map; the tapped value is
            // forwarded to dispatchAction unchanged.
            reviewInformationView.generateView(it, onTapped = {
                getViewModel().dispatchAction(it)
            })
        }

        return binding.root
    }

}
