/*
 * Shows the same option-list layout as the address-location screen, differing only in its
 * observable, AacAwayFromHomeViewObservable. onCreateView builds it from the inherited viewModel,
 * registers it with viewLifecycleOwner and sets it on the binding.
 */
package au.gov.welsarix.elvinor.expressplus.services.addressaccommodationcontact.views.address.awayfromhome

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import au.gov.welsarix.elvinor.expressplus.services.addressaccommodationcontact.views.AbstractAddressAccommodationContactFragment
import au.gov.welsarix.centrelinkexpressplus.R

class AacAwayFromHomeFragment : AbstractAddressAccommodationContactFragment() {

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val viewObservable = AacAwayFromHomeViewObservable(viewModel)
        viewObservable.observeLifecycle(viewLifecycleOwner)

        val binding = DataBindingUtil.inflate(
            inflater,
            R.layout.aac_fragment_optionlist_next_cancel,
            container,
            false
        ) as ViewDataBinding

        binding.setVariable(307, viewObservable)
        // Without a lifecycle owner the binding would not observe LiveData used in its
        // expressions, so those views would not update.
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }
}
