/*
 * Builds the summary screen from AddressSummaryViewObservable. onCreateView creates the
 * observable, registers it with the view lifecycle and inflates the summary layout. It sets the
 * observable on the binding, sets the lifecycle owner and finally calls bindObservable, which no
 * other fragment here calls.
 */
package au.gov.welsarix.elvinor.expressplus.services.addressaccommodationcontact.views.address.addresssummary

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import au.gov.welsarix.elvinor.expressplus.services.addressaccommodationcontact.views.AbstractAddressAccommodationContactFragment
import au.gov.welsarix.centrelinkexpressplus.R

/**
 * Represents the address summary screen.
 */
class AddressSummaryFragment : AbstractAddressAccommodationContactFragment() {

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val viewObservable = AddressSummaryViewObservable(viewModel)
        viewObservable.observeLifecycle(viewLifecycleOwner)

        val binding = DataBindingUtil.inflate(
            inflater,
            R.layout.aac_fragment_address_details_summary,
            container,
            false
        ) as ViewDataBinding

        binding.setVariable(307, viewObservable)
        // The lifecycle owner is set before bindObservable, so LiveData read by the layout's
        // expressions is observed against the view lifecycle.
        binding.lifecycleOwner = viewLifecycleOwner
        bindObservable(binding, viewObservable)
        return binding.root
    }
}
