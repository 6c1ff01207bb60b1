/*
 * Builds the view for the family-home-address step of extending an address. Each call creates a
 * new observable over the shared view model and ties it to the view lifecycle. It then inflates
 * the shared option-list layout with next and cancel buttons and binds the observable to it.
 */
package au.gov.welsarix.elvinor.expressplus.services.addressaccommodationcontact.views.address.extendaddress.familyhomeaddress

import au.gov.welsarix.elvinor.expressplus.services.addressaccommodationcontact.views.AbstractAddressAccommodationContactFragment
import au.gov.welsarix.centrelinkexpressplus.R

class ExtendAddressFamilyHomeAddressFragment : AbstractAddressAccommodationContactFragment() {

    override fun onCreateView(
        inflater: android.view.LayoutInflater,
        container: android.view.ViewGroup?,
        savedInstanceState: android.os.Bundle?
    ): android.view.View? {

        val observable =
            ExtendAddressFamilyHomeAddressViewObservable(getAacViewModel())
        observable.observeLifecycle(viewLifecycleOwner)
        // The container is passed only for layout parameters, because attaching the view is left
        // to the fragment manager.
        val binding = androidx.databinding.DataBindingUtil.inflate<androidx.databinding.ViewDataBinding>(
            inflater,
            R.layout.aac_fragment_optionlist_next_cancel,
            container,
            false
                                                                                                        )
        // 307 is the generated binding variable id for the observable
        binding.setVariable(307, observable)
        // The view lifecycle owner keeps bound updates from reaching a destroyed view.
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }
}
