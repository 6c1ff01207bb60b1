/*
 * Builds the screen asking whether the primary tenant pays market rent. It creates a
 * PrimaryTenantPayingMarketRentViewObservable from the inherited view model and registers it with
 * the view's lifecycle owner. It then inflates the shared option list layout with the observable
 * bound.
 */
package au.gov.welsarix.elvinor.expressplus.services.addressaccommodationcontact.views.accommodation.livingcircumstances.primaytenantpayingmarketrent

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding

import au.gov.welsarix.elvinor.expressplus.services.addressaccommodationcontact.views.AbstractAddressAccommodationContactFragment
import au.gov.welsarix.centrelinkexpressplus.R

class PrimaryTenantPayingMarketRentFragment : AbstractAddressAccommodationContactFragment() {

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val viewObservable = PrimaryTenantPayingMarketRentViewObservable(viewModel)
        // The observable is registered before the binding is created, and a new one is made each
        // time the view is recreated, bound to that view's lifecycle.
        viewObservable.observeLifecycle(viewLifecycleOwner)
        // false leaves attaching the root to the container to the fragment framework.
        return DataBindingUtil.inflate<ViewDataBinding>(
            inflater,
            R.layout.aac_fragment_optionlist_next_cancel,
            container,
            false
        ).apply {
            // Binding variable 307 receives the observable; lifecycleOwner makes LiveData used by
            // the layout update the views while the view lifecycle is active.
            setVariable(307, viewObservable)
            lifecycleOwner = viewLifecycleOwner
        }.root
    }
}
