/*
 * Shows the shared option-list layout backed by AddressLocationViewObservable. onCreateView builds
 * the observable from the inherited viewModel and registers it with viewLifecycleOwner before
 * inflating the layout. It then sets the observable on the binding.
 */
package au.gov.welsarix.elvinor.expressplus.services.addressaccommodationcontact.views.address.addresslocation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import au.gov.welsarix.elvinor.expressplus.services.addressaccommodationcontact.views.AbstractAddressAccommodationContactFragment
import au.gov.welsarix.centrelinkexpressplus.R

class AddressLocationFragment : AbstractAddressAccommodationContactFragment() {

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        val viewObservable = AddressLocationViewObservable(viewModel)
        viewObservable.observeLifecycle(viewLifecycleOwner)

        // attachToRoot is false because the fragment manager adds the returned root to the
        // container. The generic result is cast to ViewDataBinding since only setVariable and
        // lifecycleOwner are used.
        val binding = DataBindingUtil.inflate(
            inflater,
            R.layout.aac_fragment_optionlist_next_cancel,
            container,
            false
        ) as ViewDataBinding

        binding.setVariable(307, viewObservable)
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }
}
