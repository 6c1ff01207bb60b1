/*
 * Shows the mailing-messages step of removing an address, using three text labels driven by the
 * shared address, accommodation and contact view model. The fragment builds its view observable
 * from that model and ties it to the view's lifecycle. It then inflates the data-bound layout and
 * hands the observable to the binding, so the layout reads its labels from the observable.
 */
package au.gov.welsarix.elvinor.expressplus.services.addressaccommodationcontact.views.address.removeaddress.mailingmessages

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import au.gov.welsarix.elvinor.expressplus.services.addressaccommodationcontact.viewobservable.AbstractAacViewObservable
import au.gov.welsarix.elvinor.expressplus.services.addressaccommodationcontact.views.AbstractAddressAccommodationContactFragment
import au.gov.welsarix.centrelinkexpressplus.R

class AddressRemoveMailingMessagesFragment : AbstractAddressAccommodationContactFragment() {


    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?): View {
        // A new observable is built each time the view is created, so it lives only as long as
        // this view.
        val  viewObservable :AbstractAacViewObservable = AddressRemoveMailingMessagesViewObservable(getAacViewModel())
        // Tying observation to viewLifecycleOwner rather than the fragment stops updates once the
        // view is destroyed, even while the fragment itself survives.
        viewObservable.observeLifecycle(viewLifecycleOwner)
        // attachToParent is false because the fragment manager adds the returned root to the
        // container; passing true would attach it a second time.
        val binding: ViewDataBinding = DataBindingUtil.inflate(inflater, R.layout.aac_fragment_address_remove_mailing_messages, container, false)
        // 307 is the data-binding variable id of the view observable
        binding.setVariable(307, viewObservable)
        // Without a lifecycle owner, LiveData used in the layout's binding expressions would not
        // refresh the views.
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root

    }
}
