/*
 * Creates the remove-address mailing messages screen. An
 * AddressRemoveMailingMessagesViewObservable is built over the shared viewModel and tied to the
 * view's lifecycle, then the layout is inflated and given that observable and the same lifecycle
 * owner.
 */
package au.gov.welsarix.addressaccommodationcontact.views.address.removeaddress.mailingmessages

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import au.gov.welsarix.addressaccommodationcontact.views.AbstractAddressAccommodationContactFragment
import shared.app.common.binding.BindingIds
import shared.app.common.binding.LayoutIds

class AddressRemoveMailingMessagesFragment : AbstractAddressAccommodationContactFragment() {


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val viewObservable = AddressRemoveMailingMessagesViewObservable(viewModel)
        viewObservable.registerLifecycle(viewLifecycleOwner)
        // Passing false keeps the root unattached, because the fragment's host adds the returned
        // view to container itself.
        val viewDataBinding = DataBindingUtil.inflate<ViewDataBinding>(
            inflater,
            LayoutIds.fragment_address_remove_mailing_messages,
            container,
            false
        )
        viewDataBinding.setVariable(BindingIds.viewObservable, viewObservable)
        viewDataBinding.lifecycleOwner = viewLifecycleOwner
        return viewDataBinding.root
    }
}
