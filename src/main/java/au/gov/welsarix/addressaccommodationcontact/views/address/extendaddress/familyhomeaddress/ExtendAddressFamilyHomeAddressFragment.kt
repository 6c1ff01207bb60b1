/*
 * Builds the family home address question screen. It pairs a view observable over the fragment's
 * viewModel with the same single-select layout that the different education provider screen
 * inflates.
 */
package au.gov.welsarix.addressaccommodationcontact.views.address.extendaddress.familyhomeaddress

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import au.gov.welsarix.addressaccommodationcontact.views.AbstractAddressAccommodationContactFragment
import common.mobile.core.resources.BindingIds
import common.mobile.core.resources.LayoutIds

/**
 * Fragment for the extend address family home address screen.
 */
class ExtendAddressFamilyHomeAddressFragment : AbstractAddressAccommodationContactFragment() {

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val viewObs = ExtendAddressFamilyHomeAddressViewObservable(viewModel)
        // Passing the view lifecycle owner, whose life ends with the view, makes the registration
        // follow the view rather than the fragment instance.
        viewObs.registerLifecycle(viewLifecycleOwner)
        val binding = DataBindingUtil.inflate<ViewDataBinding>(
            inflater,
            LayoutIds.single_select,
            container,
            false
        )
        binding.setVariable(BindingIds.viewObservable, viewObs)
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.getRoot()
    }
}
