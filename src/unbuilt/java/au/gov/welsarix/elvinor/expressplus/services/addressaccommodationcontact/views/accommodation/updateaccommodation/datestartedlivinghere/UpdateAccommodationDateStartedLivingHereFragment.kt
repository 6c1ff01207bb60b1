/*
 * Builds the view for the date-started-living-here step. It inflates the same date-picker layout
 * as the date-of-leaving-home step, creates its own observable from the inherited viewModel and
 * the fragment's context, starts it on the view lifecycle, and binds it as viewObservable.
 */
package au.gov.welsarix.elvinor.expressplus.services.addressaccommodationcontact.views.accommodation.updateaccommodation.datestartedlivinghere

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import au.gov.welsarix.elvinor.expressplus.services.addressaccommodationcontact.views.AbstractAddressAccommodationContactFragment
import au.gov.welsarix.centrelinkexpressplus.BR
import au.gov.welsarix.centrelinkexpressplus.R

class UpdateAccommodationDateStartedLivingHereFragment : AbstractAddressAccommodationContactFragment() {

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = DataBindingUtil.inflate<ViewDataBinding>(
        inflater,
        R.layout.aac_fragment_date_picker,
        container,
        false
    ).also { binding ->
        UpdateAccommodationDateStartedLivingHereViewObservable(viewModel, requireContext()).also { viewObservable ->
            viewObservable.observeLifecycle(viewLifecycleOwner)
            binding.setVariable(BR.viewObservable, viewObservable)
        }
        // Setting the view lifecycle as owner lets LiveData read in binding expressions refresh
        // the layout only while the view exists.
        binding.lifecycleOwner = viewLifecycleOwner
    }.root
}
