/*
 * Shows the remove-address screen, which has a date input and a banner message. The fragment
 * builds a date-picker observable from the shared view model and the fragment's context. It then
 * binds that observable into the inflated layout, tying both to the view's lifecycle so that
 * updates stop when the view is destroyed.
 */
package au.gov.welsarix.elvinor.expressplus.services.addressaccommodationcontact.views.address.removeaddress.removeaddress

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import au.gov.welsarix.elvinor.expressplus.services.addressaccommodationcontact.views.AbstractAddressAccommodationContactFragment
import au.gov.welsarix.centrelinkexpressplus.R

class RemoveAddressFragment : AbstractAddressAccommodationContactFragment() {

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // requireContext() throws if the fragment is not attached, but during onCreateView the
        // fragment is always attached. The observable keeps this context because its banner setup
        // needs it.
        val viewObservable = RemoveAddressViewObservable(
            this.getAacViewModel(),
            requireContext()
        )
        viewObservable.observeLifecycle(viewLifecycleOwner)
        val binding: ViewDataBinding = DataBindingUtil.inflate(
            inflater,
            R.layout.aac_fragment_remove_address,
            container,
            false
        )
        // 307 is the data-binding variable id of the view observable
        binding.setVariable(307, viewObservable)
        // Setting the owner lets LiveData in the layout's binding expressions update while the
        // view is active.
        binding.lifecycleOwner = viewLifecycleOwner
        // The return type allows null, but this method always returns the inflated root.
        return binding.root
    }
}
