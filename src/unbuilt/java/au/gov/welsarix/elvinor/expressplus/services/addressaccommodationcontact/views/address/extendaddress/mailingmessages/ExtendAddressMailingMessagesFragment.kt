/*
 * Builds the view for the mailing-messages step of extending an address. Unlike the option-list
 * steps, it inflates its own layout. It binds that layout to a new observable, which carries three
 * text labels read from the shared view model.
 */
package au.gov.welsarix.elvinor.expressplus.services.addressaccommodationcontact.views.address.extendaddress.mailingmessages

import au.gov.welsarix.elvinor.expressplus.services.addressaccommodationcontact.views.AbstractAddressAccommodationContactFragment
import au.gov.welsarix.centrelinkexpressplus.R

class ExtendAddressMailingMessagesFragment : AbstractAddressAccommodationContactFragment() {

    override fun onCreateView(
        inflater: android.view.LayoutInflater,
        container: android.view.ViewGroup?,
        savedInstanceState: android.os.Bundle?
    ): android.view.View {

        // The observable is built before inflation so it is ready to pass to the binding in the
        // same call.
        val observable =
            ExtendAddressMailingMessagesViewObservable(getAacViewModel())
        observable.observeLifecycle(viewLifecycleOwner)
        // The attach flag is false because the fragment manager adds the returned root to the
        // container.
        val binding = androidx.databinding.DataBindingUtil.inflate<androidx.databinding.ViewDataBinding>(
            inflater,
            R.layout.aac_fragment_extend_address_mailing_messages,
            container,
            false
                                                                                                        )
        // 307 is the generated binding variable id for the observable
        binding.setVariable(307, observable)
        // Bound label updates follow the view lifecycle and stop when the view is destroyed.
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }
}
