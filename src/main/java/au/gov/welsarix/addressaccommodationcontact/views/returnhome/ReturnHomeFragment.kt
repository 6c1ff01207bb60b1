/*
 * Builds the return-home screen. It creates a ReturnHomeViewObservable from the shared view model
 * and context, registers it with the view lifecycle owner, inflates return_home_fragment with data
 * binding and hands the observable to the layout under BindingIds.observable. Unlike the receipt
 * screen, it observes no LiveData directly.
 */
package au.gov.welsarix.addressaccommodationcontact.views.returnhome

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import au.gov.welsarix.addressaccommodationcontact.views.AbstractAddressAccommodationContactFragment
import shared.common.core.resources.BindingIds
import shared.common.core.resources.LayoutIds

class ReturnHomeFragment : AbstractAddressAccommodationContactFragment() {
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val frag = ReturnHomeViewObservable(viewModel, requireContext())
        frag.registerLifecycle(viewLifecycleOwner)
        val binding =
            DataBindingUtil.inflate<ViewDataBinding>(
                inflater,
                LayoutIds.return_home_fragment,
                container,
                false
            )
        binding.setVariable(BindingIds.observable, frag)
        // Setting the lifecycle owner lets LiveData in the layout's bindings refresh while the
        // view is active.
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }
}
