/*
 * Produces the caring-for-someone question screen. It creates a CaringForSomeoneViewObservable
 * from the inherited viewModel, scopes it to the view lifecycle and binds it into the option-list
 * layout. The observable is created first so that setVariable has a value to bind.
 */
package au.gov.welsarix.elvinor.expressplus.services.addressaccommodationcontact.views.address.caringforsomeone

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import au.gov.welsarix.elvinor.expressplus.services.addressaccommodationcontact.views.AbstractAddressAccommodationContactFragment
import au.gov.welsarix.centrelinkexpressplus.R

class CaringForSomeoneFragment: AbstractAddressAccommodationContactFragment() {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val observable = CaringForSomeoneViewObservable(viewModel).apply {
            observeLifecycle(viewLifecycleOwner)
        }
        return DataBindingUtil.inflate<ViewDataBinding>(inflater,R.layout.aac_fragment_optionlist_next_cancel,container,false).apply{
            // 307 is the generated binding id of the layout's observable variable
            setVariable(307, observable)
            // Without a lifecycle owner the binding does not observe LiveData used in the layout,
            // so those values would not refresh on screen.
            lifecycleOwner = viewLifecycleOwner
        }.root
    }
}
