/*
 * Shows the government housing type screen with the same flow as the free accommodation screen. A
 * TypeOfGovtHousingViewObservable tied to the view lifecycle is set as the viewObservable variable
 * of the inflated typeOfAccommodation layout, whose root is returned.
 */
package au.gov.welsarix.addressaccommodationcontact.views.accommodation.livingcircumstances.typeofgovernmenthousing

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
 * Fragment class for capturing the client's government housing accommodation type.
 *
 * @see AbstractAddressAccommodationContactFragment
 */
class TypeOfGovtHousingFragment : AbstractAddressAccommodationContactFragment() {

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        val viewObservable = TypeOfGovtHousingViewObservable(viewModel).apply {
            registerLifecycle(this@TypeOfGovtHousingFragment.viewLifecycleOwner)
        }

        // attachToParent is false because the fragment's container attaches the returned root
        // itself, while passing container still lets the layout's root take its layout parameters.
        val binding = DataBindingUtil
            .inflate<ViewDataBinding>(inflater, LayoutIds.typeOfAccommodation, container, false)
            .apply {
                setVariable(BindingIds.viewObservable, viewObservable)
                lifecycleOwner = this@TypeOfGovtHousingFragment.viewLifecycleOwner
            }

        return binding.root
    }
}
