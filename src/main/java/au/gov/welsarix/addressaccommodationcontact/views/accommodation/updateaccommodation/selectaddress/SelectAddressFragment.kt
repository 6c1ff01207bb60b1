/*
 * Builds the address-selection screen by creating its view observable over the shared viewModel,
 * tying the observable to the view lifecycle, then inflating the layout through data binding and
 * giving it that observable as its binding variable.
 */
package au.gov.welsarix.addressaccommodationcontact.views.accommodation.updateaccommodation.selectaddress

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding

import au.gov.welsarix.addressaccommodationcontact.views.AbstractAddressAccommodationContactFragment

import app.common.core.res.BindingIds
import app.common.core.res.LayoutIds

class SelectAddressFragment  : AbstractAddressAccommodationContactFragment() {
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val viewObservable = SelectAddressViewObservable(viewModel)
        // Registered against viewLifecycleOwner, not the fragment, so observation ends with this
        // view, which can be destroyed and recreated while the fragment lives.
        viewObservable.registerLifecycle(viewLifecycleOwner)

        val binding =
            DataBindingUtil.inflate<ViewDataBinding>(
                inflater,
                LayoutIds.selectAddress, container, false
            )

        binding.setVariable(BindingIds.viewObservable, viewObservable)
        // Without a lifecycle owner, LiveData read by binding expressions would not refresh the
        // views.
        binding.lifecycleOwner = viewLifecycleOwner

        return binding.root
    }
}
