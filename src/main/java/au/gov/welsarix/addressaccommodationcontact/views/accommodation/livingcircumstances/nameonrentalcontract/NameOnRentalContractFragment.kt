/*
 * Shows the rental contract name question in the shared single-select layout. It follows the same
 * path as the other living circumstances screens: an observable is created over the view model,
 * registered with the view lifecycle and bound into the layout.
 */
package au.gov.welsarix.addressaccommodationcontact.views.accommodation.livingcircumstances.nameonrentalcontract

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import au.gov.welsarix.addressaccommodationcontact.views.AbstractAddressAccommodationContactFragment
import common.app.core.resources.BindingIds
import common.app.core.resources.LayoutIds

class NameOnRentalContractFragment : AbstractAddressAccommodationContactFragment() {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val observable = NameOnRentalContractViewObservable(viewModel)
        observable.registerLifecycle(viewLifecycleOwner)
        val binding = DataBindingUtil.inflate<ViewDataBinding>(inflater, LayoutIds.singleSelectInput, container, false)
        binding.setVariable(BindingIds.observable, observable)
        // Needed so LiveData read by the layout's expressions updates the views while this view
        // exists.
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }
}
