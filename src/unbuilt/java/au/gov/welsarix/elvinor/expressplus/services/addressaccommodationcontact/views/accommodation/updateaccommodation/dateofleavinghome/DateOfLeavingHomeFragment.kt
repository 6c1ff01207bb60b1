/*
 * Builds the view for the date-of-leaving-home step. It inflates the shared date-picker layout,
 * creates a DateOfLeavingHomeViewObservable from the fragment's context and inherited viewModel,
 * ties it to the view lifecycle, and binds it as the layout's viewObservable.
 */
package au.gov.welsarix.elvinor.expressplus.services.addressaccommodationcontact.views.accommodation.updateaccommodation.dateofleavinghome

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import au.gov.welsarix.elvinor.expressplus.services.addressaccommodationcontact.views.AbstractAddressAccommodationContactFragment
import au.gov.welsarix.centrelinkexpressplus.BR
import au.gov.welsarix.centrelinkexpressplus.R

class DateOfLeavingHomeFragment : AbstractAddressAccommodationContactFragment() {

    /**
     * The attachToRoot argument is false because the fragment manager adds the returned root to
     * the container itself.
     */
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
        DateOfLeavingHomeViewObservable(requireContext(), viewModel).also { viewObservable ->
            viewObservable.observeLifecycle(viewLifecycleOwner)
            binding.setVariable(BR.viewObservable, viewObservable)
        }
        binding.lifecycleOwner = viewLifecycleOwner
    }.root
}
