package au.gov.welsarix.addressaccommodationcontact.views.accommodation.newrentamount.daterentstarted

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import au.gov.welsarix.addressaccommodationcontact.views.AbstractAddressAccommodationContactFragment
import shared.core.lib.res.BindingIds
import shared.core.lib.res.LayoutIds

class DateRentStartedFragment : AbstractAddressAccommodationContactFragment() {

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val dateViewObservable = DateRentStartedViewObservable(viewModel, requireContext())
        val lifecycleOwner = viewLifecycleOwner
        // Observe on the view lifecycle rather than the fragment's own, so observers stop when
        // this view is destroyed and a recreated view gets a fresh observable.
        dateViewObservable.registerLifecycle(lifecycleOwner)
        // The parent is not attached here (false) because the fragment manager adds the returned
        // root to the container itself.
        val binding = DataBindingUtil.inflate<ViewDataBinding>(
            inflater,
            LayoutIds.fragment_date_rent_started,
            container,
            false
        )

        // Associate the new view model with the databinding layout view, and link to the lifecycle owner (i.e.
        // this page) so that it can observe LiveData
        binding.setVariable(BindingIds.viewObservable, dateViewObservable)
        binding.lifecycleOwner = viewLifecycleOwner

        // Return the root of the layout, but keep a reference to the dateViewObservable for updates to the view model
        return binding.root
    }
}
