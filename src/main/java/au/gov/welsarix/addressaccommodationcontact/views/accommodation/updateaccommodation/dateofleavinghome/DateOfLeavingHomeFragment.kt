/*
 * Shows the date-of-leaving-home question on the shared date_picker layout. It creates a
 * DateOfLeavingHomeViewObservable from the fragment's context and the shared viewModel, registers
 * it with the view lifecycle owner, then inflates the layout and binds the observable as its
 * viewObservable variable.
 */
package au.gov.welsarix.addressaccommodationcontact.views.accommodation.updateaccommodation.dateofleavinghome

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import au.gov.welsarix.addressaccommodationcontact.views.AbstractAddressAccommodationContactFragment
import generated.app.base.resources.BindingIds
import generated.app.base.resources.LayoutIds

class DateOfLeavingHomeFragment : AbstractAddressAccommodationContactFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {

        // requireContext throws IllegalStateException if the fragment is not attached, and a
        // fragment is attached by the time onCreateView runs.
        val view = DateOfLeavingHomeViewObservable(requireContext(), viewModel)
        view.registerLifecycle(viewLifecycleOwner)
        val binding = DataBindingUtil.inflate<ViewDataBinding>(inflater, LayoutIds.date_picker, container, false)
        binding.setVariable(BindingIds.viewObservable, view)
        // Lets data binding observe LiveData in the date picker layout for as long as the view
        // exists.
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }
}
