/*
 * Creates the remove-address date screen. A RemoveAddressViewObservable is built from the shared
 * viewModel and the fragment's context, registered with the view lifecycle, and bound into the
 * inflated layout.
 */
package au.gov.welsarix.addressaccommodationcontact.views.address.removeaddress.removeaddress

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import au.gov.welsarix.addressaccommodationcontact.views.AbstractAddressAccommodationContactFragment
import shared.app.common.binding.BindingIds
import shared.app.common.binding.LayoutIds

class RemoveAddressFragment : AbstractAddressAccommodationContactFragment() {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // requireContext throws IllegalStateException if the fragment is not attached, so this
        // must run while the fragment has a host, as it does during onCreateView.
        val viewObservable = RemoveAddressViewObservable(viewModel, requireContext())
        viewObservable.registerLifecycle(this.viewLifecycleOwner)
        val viewDataBinding =
                DataBindingUtil.inflate<ViewDataBinding>(inflater, LayoutIds.f_remove_address, container, false)
        viewDataBinding.setVariable(BindingIds.viewObservable, viewObservable)
        viewDataBinding.lifecycleOwner = viewLifecycleOwner
        return viewDataBinding.root
    }


}
