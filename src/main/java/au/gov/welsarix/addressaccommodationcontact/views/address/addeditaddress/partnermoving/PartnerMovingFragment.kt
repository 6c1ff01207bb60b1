/*
 * Builds the partner-moving screen. It creates a PartnerMovingViewObservable over the shared
 * viewModel and ties it to the view's lifecycle, then inflates fragment_partner_moving through
 * data binding and passes the observable to the layout as its viewObservable variable.
 */
package au.gov.welsarix.addressaccommodationcontact.views.address.addeditaddress.partnermoving

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import au.gov.welsarix.addressaccommodationcontact.views.AbstractAddressAccommodationContactFragment
import shared.mobile.core.resources.BindingIds
import shared.mobile.core.resources.LayoutIds

class PartnerMovingFragment : AbstractAddressAccommodationContactFragment() {

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val observable = PartnerMovingViewObservable(viewModel)
        observable.registerLifecycle(viewLifecycleOwner)

        val binding = DataBindingUtil.inflate<ViewDataBinding>(
            inflater,
            LayoutIds.fragment_partner_moving, container,
            false
        )
        binding.setVariable(BindingIds.viewObservable, observable)
        // Data binding only observes LiveData in the layout when the binding has a lifecycle
        // owner.
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }

}
