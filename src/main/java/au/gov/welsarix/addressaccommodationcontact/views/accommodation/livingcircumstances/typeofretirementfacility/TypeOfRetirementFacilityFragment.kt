/*
 * Shows the retirement facility type screen. onCreateView creates a
 * TypeOfRetirementFacilityViewObservable from the inherited viewModel and registers it with the
 * view lifecycle. It then inflates the shared typeOfAccommodation layout, binds the observable to
 * it as viewObservable and returns the root view.
 */
package au.gov.welsarix.addressaccommodationcontact.views.accommodation.livingcircumstances.typeofretirementfacility

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import au.gov.welsarix.addressaccommodationcontact.views.AbstractAddressAccommodationContactFragment
import generated.app.binding.ids.BindingIds
import generated.app.binding.ids.LayoutIds

/**
 * Fragment class for capturing a client's type of retirement facility.
 */
class TypeOfRetirementFacilityFragment : AbstractAddressAccommodationContactFragment() {

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        // Each call to onCreateView creates a fresh observable, so a recreated view gets one
        // registered with its own new view lifecycle.
        val viewObservable = TypeOfRetirementFacilityViewObservable(viewModel).apply {
            registerLifecycle(this@TypeOfRetirementFacilityFragment.viewLifecycleOwner)
        }

        val binding = DataBindingUtil
            .inflate<ViewDataBinding>(inflater, LayoutIds.typeOfAccommodation, container, false)
            .apply {
                setVariable(BindingIds.viewObservable, viewObservable)
                lifecycleOwner = this@TypeOfRetirementFacilityFragment.viewLifecycleOwner
            }

        return binding.root
    }
}
