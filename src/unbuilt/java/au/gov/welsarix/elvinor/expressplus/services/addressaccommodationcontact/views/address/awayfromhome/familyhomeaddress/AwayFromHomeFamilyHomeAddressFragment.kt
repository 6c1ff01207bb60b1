/*
 * Inflates the family-home-address screen. A new AwayFromHomeFamilyHomeAddressViewObservable is
 * built over the inherited viewModel and limited to the view lifecycle. It is then bound into the
 * same option-list layout that AddressAacDifferentEducationProviderFragment uses.
 */
package au.gov.welsarix.elvinor.expressplus.services.addressaccommodationcontact.views.address.awayfromhome.familyhomeaddress

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import au.gov.welsarix.elvinor.expressplus.services.addressaccommodationcontact.views.AbstractAddressAccommodationContactFragment
import au.gov.welsarix.centrelinkexpressplus.R

class AwayFromHomeFamilyHomeAddressFragment: AbstractAddressAccommodationContactFragment() {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val observable = AwayFromHomeFamilyHomeAddressViewObservable(viewModel).apply {
            // viewLifecycleOwner ends at onDestroyView, so observation stops with the view even
            // while the fragment stays on the back stack.
            observeLifecycle(viewLifecycleOwner)
        }
        return DataBindingUtil.inflate<ViewDataBinding>(inflater,R.layout.aac_fragment_optionlist_next_cancel,container,false).apply{
            // 307 is the generated binding id of the layout's observable variable
            setVariable(307, observable)
            lifecycleOwner = viewLifecycleOwner
        }.root
    }
}
