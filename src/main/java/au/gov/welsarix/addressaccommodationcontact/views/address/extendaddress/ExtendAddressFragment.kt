/*
 * Builds the extend-address screen. Unlike the select-input screens, it passes a context to its
 * observable so that the observable can resolve colours and bind its date-picker model. The
 * observable is registered with the view lifecycle, then bound into the extend-address layout.
 */
package au.gov.welsarix.addressaccommodationcontact.views.address.extendaddress

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import au.gov.welsarix.addressaccommodationcontact.views.AbstractAddressAccommodationContactFragment
import shared.app.base.res.BindingIds
import shared.app.base.res.LayoutIds

class ExtendAddressFragment: AbstractAddressAccommodationContactFragment() {
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // requireContext throws if the fragment is not attached, which is not the case during
        // onCreateView.
        val viewObservable = ExtendAddressViewObservable(viewModel, requireContext())
        viewObservable.apply {
            registerLifecycle(viewLifecycleOwner)
        }
        return DataBindingUtil.inflate<ViewDataBinding>(inflater, LayoutIds.extendAddress, container, false)
            .apply {
            setVariable(BindingIds.viewObservable, viewObservable)
            lifecycleOwner = viewLifecycleOwner
        }.root
    }
}
