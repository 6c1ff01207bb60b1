/*
 * Builds the view for the different-education-provider step of extending an address. It creates a
 * new observable over the shared view model and ties it to the view lifecycle. It then inflates
 * the same option-list layout used by the other extend-address choices and binds the observable to
 * that layout.
 */
package au.gov.welsarix.elvinor.expressplus.services.addressaccommodationcontact.views.address.extendaddress.differenteducationprovider

import au.gov.welsarix.elvinor.expressplus.services.addressaccommodationcontact.views.AbstractAddressAccommodationContactFragment
import au.gov.welsarix.centrelinkexpressplus.R

class ExtendAddressDifferentEducationProviderFragment : AbstractAddressAccommodationContactFragment() {

    override fun onCreateView(
        inflater: android.view.LayoutInflater,
        container: android.view.ViewGroup?,
        savedInstanceState: android.os.Bundle?
    ): android.view.View? {

        val observable =
            ExtendAddressDifferentEducationProviderViewObservable(getAacViewModel())
        observable.observeLifecycle(viewLifecycleOwner)
        // The layout is not attached here, because the returned root is added to the container by
        // the fragment manager.
        val binding = androidx.databinding.DataBindingUtil.inflate<androidx.databinding.ViewDataBinding>(
            inflater,
            R.layout.aac_fragment_optionlist_next_cancel,
            container,
            false
                                                                                                        )
        // 307 is the generated binding variable id for the observable
        binding.setVariable(307, observable)
        // Uses the view lifecycle so that bound observers end with the view rather than with the
        // fragment.
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }
}
