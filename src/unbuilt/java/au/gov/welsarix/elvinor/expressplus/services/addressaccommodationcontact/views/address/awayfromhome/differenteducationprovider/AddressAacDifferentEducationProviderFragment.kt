/*
 * Builds a fresh observable over the inherited viewModel, scopes it to the view lifecycle, and
 * binds it into the option-list layout, so a new observable is made each time the view is
 * recreated.
 */
package au.gov.welsarix.elvinor.expressplus.services.addressaccommodationcontact.views.address.awayfromhome.differenteducationprovider

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import au.gov.welsarix.elvinor.expressplus.services.addressaccommodationcontact.views.AbstractAddressAccommodationContactFragment
import au.gov.welsarix.centrelinkexpressplus.R

class AddressAacDifferentEducationProviderFragment: AbstractAddressAccommodationContactFragment() {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val observable = AddressAacDifferentEducationProviderViewObservable(viewModel).apply {
            observeLifecycle(viewLifecycleOwner)
        }
        // Passing false for attachToParent leaves adding the root to the fragment manager; passing
        // true would give the view a parent before the fragment manager adds it.
        return DataBindingUtil.inflate<ViewDataBinding>(inflater,R.layout.aac_fragment_optionlist_next_cancel,container,false).apply{
            // 307 is the generated binding id of the layout's observable variable
            setVariable(307, observable)
            lifecycleOwner = viewLifecycleOwner
        }.root
    }
}
