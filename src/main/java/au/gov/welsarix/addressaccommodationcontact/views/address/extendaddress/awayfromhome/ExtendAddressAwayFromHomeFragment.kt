/*
 * Builds the away-from-home question screen for extending an address, reusing the shared
 * select-input layout with an observable for that question. The observable is registered with the
 * view lifecycle before being bound.
 */
package au.gov.welsarix.addressaccommodationcontact.views.address.extendaddress.awayfromhome

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import au.gov.welsarix.addressaccommodationcontact.views.AbstractAddressAccommodationContactFragment
import shared.app.base.res.BindingIds
import shared.app.base.res.LayoutIds

class ExtendAddressAwayFromHomeFragment: AbstractAddressAccommodationContactFragment() {
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val viewObservable = ExtendAddressAwayFromHomeViewObservable(viewModel)
        viewObservable.registerLifecycle(viewLifecycleOwner)
        // Returning the binding's root gives the fragment an unattached view, as onCreateView
        // requires.
        return DataBindingUtil.inflate<ViewDataBinding>(inflater, LayoutIds.selectInput, container,
            false).apply {
            setVariable(BindingIds.viewObservable, viewObservable)
            lifecycleOwner = viewLifecycleOwner
        }.root
    }
}
