/*
 * Builds the remove-details screen. It wraps the shared view model in a
 * RemoveDetailsViewObservable, registers it with the view lifecycle, and inflates the same select
 * input layout used by the partner-ending screen.
 */
package au.gov.welsarix.addressaccommodationcontact.views.contactdetails.removecontact.removedetails

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import au.gov.welsarix.addressaccommodationcontact.views.AbstractAddressAccommodationContactFragment
import app.common.core.resources.BindingIds
import app.common.core.resources.LayoutIds

class RemoveDetailsFragment : AbstractAddressAccommodationContactFragment() {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {
        // The initializer reads the inherited viewModel, because this local is not yet in scope
        // there.
        val viewModel = RemoveDetailsViewObservable(viewModel)
        val lifecycleOwner = viewLifecycleOwner
        viewModel.registerLifecycle(lifecycleOwner)
        val binding = DataBindingUtil.inflate<ViewDataBinding>(inflater, LayoutIds.select_input, container,
                false)
        binding.setVariable(BindingIds.viewObservable, viewModel)
        // Setting the lifecycle owner lets the binding observe LiveData in the layout only while
        // this view is alive.
        binding.lifecycleOwner = lifecycleOwner
        return binding.root
    }
}
