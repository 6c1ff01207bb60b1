/*
 * Builds the address end date screen: it creates a date picker observable over the shared view
 * model, registers it against the view lifecycle, inflates the data-bound layout and hands the
 * observable to that layout as its binding variable.
 */
package au.gov.welsarix.addressaccommodationcontact.views.address.addeditaddress.enddate

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import au.gov.welsarix.addressaccommodationcontact.views.AbstractAddressAccommodationContactFragment
import generated.app.module.resources.BindingIds
import generated.app.module.resources.LayoutIds

class AddEditAddressEndDateFragment : AbstractAddressAccommodationContactFragment() {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val viewObservable = AddEditAddressEndDateViewObservable(viewModel, requireContext())
        viewObservable.registerLifecycle(viewLifecycleOwner)

        // Passing false leaves attaching the root to the fragment framework; container only
        // supplies layout parameters here.
        val binding = DataBindingUtil.inflate<ViewDataBinding>(inflater, LayoutIds.addEditAddressEndDate,
            container, false)

        binding.setVariable(BindingIds.viewObservable, viewObservable)
        // Without a lifecycle owner, the binding does not refresh when LiveData in its expressions
        // changes.
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }
}
