/*
 * Creates a HomeOwnershipPaySiteOrMooringFeesViewObservable on the fragment's view model and binds
 * it to the shared option-list layout, tied to the view lifecycle.
 */
package au.gov.welsarix.elvinor.expressplus.services.addressaccommodationcontact.views.accommodation.homeownership.paysiteormooringfees

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import au.gov.welsarix.elvinor.expressplus.services.addressaccommodationcontact.viewobservable.AbstractAacViewObservable
import au.gov.welsarix.elvinor.expressplus.services.addressaccommodationcontact.views.AbstractAddressAccommodationContactFragment
import au.gov.welsarix.centrelinkexpressplus.R

class HomeOwnershipPaySiteOrMooringFeesFragment : AbstractAddressAccommodationContactFragment() {

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Constructing this observable also sets the page help text, from its init block.
        val observable: AbstractAacViewObservable = HomeOwnershipPaySiteOrMooringFeesViewObservable(getAacViewModel())

        // Uses viewLifecycleOwner rather than the fragment, so observation ends when the view is
        // destroyed even if the fragment survives.
        observable.observeLifecycle(viewLifecycleOwner)
        val binding: ViewDataBinding = DataBindingUtil.inflate(
            inflater,
            R.layout.aac_fragment_optionlist_next_cancel,
            container,
            false
        )

        binding.setVariable(307, observable)
        binding.lifecycleOwner = viewLifecycleOwner

        return binding.root
    }
}
