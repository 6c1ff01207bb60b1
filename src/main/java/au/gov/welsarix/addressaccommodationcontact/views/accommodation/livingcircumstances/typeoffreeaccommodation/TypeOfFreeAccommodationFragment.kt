/*
 * Shows the free accommodation type screen. onCreateView builds a
 * TypeOfFreeAccommodationViewObservable over the inherited viewModel and registers it with the
 * view's lifecycle. It then inflates the shared typeOfAccommodation layout, sets the observable as
 * its viewObservable binding variable and returns the root view.
 */
package au.gov.welsarix.addressaccommodationcontact.views.accommodation.livingcircumstances.typeoffreeaccommodation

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
 * Fragment class for capturing a client's types of free accommodation.
 */
class TypeOfFreeAccommodationFragment : AbstractAddressAccommodationContactFragment() {

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        val viewObservable = TypeOfFreeAccommodationViewObservable(viewModel).apply {
            registerLifecycle(this@TypeOfFreeAccommodationFragment.viewLifecycleOwner)
        }

        val binding = DataBindingUtil
            .inflate<ViewDataBinding>(inflater, LayoutIds.typeOfAccommodation, container, false)
            .apply {
                setVariable(BindingIds.viewObservable, viewObservable)
                // A binding with no lifecycle owner does not observe LiveData values used in its
                // layout, and using the view lifecycle stops that observation when this view is
                // destroyed.
                lifecycleOwner = this@TypeOfFreeAccommodationFragment.viewLifecycleOwner
            }

        return binding.root
    }
}
