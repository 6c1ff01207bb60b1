/*
 * Shows the market rent question in the shared single-select layout. The observable is built over
 * the fragment's view model, registered with the view lifecycle and set as the layout's observable
 * variable before the root is returned.
 */
package au.gov.welsarix.addressaccommodationcontact.views.accommodation.livingcircumstances.primaytenantpayingmarketrent

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import au.gov.welsarix.addressaccommodationcontact.views.AbstractAddressAccommodationContactFragment
import common.app.core.resources.BindingIds
import common.app.core.resources.LayoutIds

class PrimaryTenantPayingMarketRentFragment : AbstractAddressAccommodationContactFragment() {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val observable = PrimaryTenantPayingMarketRentViewObservable(viewModel)
        // Uses viewLifecycleOwner rather than the fragment itself, because the view can be
        // destroyed and recreated while the fragment lives on.
        observable.registerLifecycle(viewLifecycleOwner)
        val binding = DataBindingUtil.inflate<ViewDataBinding>(inflater, LayoutIds.singleSelectInput, container, false)
        binding.setVariable(BindingIds.observable, observable)
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }
}
