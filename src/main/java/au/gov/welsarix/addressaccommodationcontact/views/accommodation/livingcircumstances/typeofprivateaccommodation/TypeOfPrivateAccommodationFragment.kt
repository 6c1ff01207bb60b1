/*
 * Shows the private accommodation type screen. Unlike the free, government housing and retirement
 * facility screens, it inflates its own typeOfPrivateAccommodation layout. The observable is
 * registered with the view lifecycle before it is set as the binding's viewObservable variable.
 */
package au.gov.welsarix.addressaccommodationcontact.views.accommodation.livingcircumstances.typeofprivateaccommodation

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
 * Fragment class for capturing a client's living type of private accommodation.
 */
class TypeOfPrivateAccommodationFragment : AbstractAddressAccommodationContactFragment() {

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        val viewObservable = TypeOfPrivateAccommodationViewObservable(viewModel).also {
            it.registerLifecycle(this@TypeOfPrivateAccommodationFragment.viewLifecycleOwner)
        }

        // The binding is not kept, and only its root view is returned to the fragment framework.
        return DataBindingUtil
            .inflate<ViewDataBinding>(
                inflater,
                LayoutIds.typeOfPrivateAccommodation,
                container,
                false
            )
            .apply {
                setVariable(BindingIds.viewObservable, viewObservable)
                // Inside apply this name resolves to the fragment's viewLifecycleOwner, because
                // the binding has no property of that name, so it matches the owner given to
                // registerLifecycle.
                lifecycleOwner = viewLifecycleOwner
            }
            .root
    }
}
