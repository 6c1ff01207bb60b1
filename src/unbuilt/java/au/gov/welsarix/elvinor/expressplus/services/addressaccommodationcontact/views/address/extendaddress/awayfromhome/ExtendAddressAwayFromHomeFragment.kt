/*
 * Builds the view for the away-from-home step of extending an address. It wraps the shared view
 * model in a fresh ExtendAddressAwayFromHomeViewObservable and ties that observable to the view
 * lifecycle. It then inflates the shared option-list layout with next and cancel buttons and
 * passes the observable to the binding.
 */
package au.gov.welsarix.elvinor.expressplus.services.addressaccommodationcontact.views.address.extendaddress.awayfromhome

import au.gov.welsarix.elvinor.expressplus.services.addressaccommodationcontact.views.AbstractAddressAccommodationContactFragment
import au.gov.welsarix.centrelinkexpressplus.R

class ExtendAddressAwayFromHomeFragment : AbstractAddressAccommodationContactFragment() {

    override fun onCreateView(
        inflater: android.view.LayoutInflater,
        container: android.view.ViewGroup?,
        savedInstanceState: android.os.Bundle?
    ): android.view.View? {

        val observable =
            ExtendAddressAwayFromHomeViewObservable(getAacViewModel())
        observable.observeLifecycle(viewLifecycleOwner)
        // The false argument keeps the view out of the container, because the fragment manager
        // attaches the returned root itself.
        val binding = androidx.databinding.DataBindingUtil.inflate<androidx.databinding.ViewDataBinding>(
            inflater,
            R.layout.aac_fragment_optionlist_next_cancel,
            container,
            false
                                                                                                        )
        // 307 is the generated binding variable id for the observable
        binding.setVariable(307, observable)
        // Tying the binding to the view lifecycle, not the fragment's, stops updates once the view
        // is destroyed while the fragment lives on.
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }
}
