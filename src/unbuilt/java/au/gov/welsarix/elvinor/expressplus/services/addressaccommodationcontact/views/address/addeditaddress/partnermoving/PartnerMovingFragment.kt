/*
 * Builds the partner-moving screen. A PartnerMovingViewObservable wraps the shared viewModel and
 * is tied to the view's lifecycle owner. It is then set as the viewObservable variable on a
 * data-bound option-list layout, right after inflation.
 */
package au.gov.welsarix.elvinor.expressplus.services.addressaccommodationcontact.views.address.addeditaddress.partnermoving

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import au.gov.welsarix.elvinor.expressplus.services.addressaccommodationcontact.views.AbstractAddressAccommodationContactFragment
import au.gov.welsarix.centrelinkexpressplus.BR
import au.gov.welsarix.centrelinkexpressplus.R

class PartnerMovingFragment : AbstractAddressAccommodationContactFragment() {
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {

        val viewObservable = PartnerMovingViewObservable(viewModel)
        // This is the same viewLifecycleOwner that the binding receives below.
        viewObservable.observeLifecycle(this.viewLifecycleOwner)

        val binding: ViewDataBinding = DataBindingUtil.inflate(
            inflater,
            R.layout.aac_fragment_optionlist_next_cancel,
            container, false
        )
        binding.setVariable(BR.viewObservable, viewObservable)
        // Without a lifecycle owner, the binding cannot observe LiveData values used in the
        // layout.
        binding.lifecycleOwner = viewLifecycleOwner

        return binding.root
    }

}
