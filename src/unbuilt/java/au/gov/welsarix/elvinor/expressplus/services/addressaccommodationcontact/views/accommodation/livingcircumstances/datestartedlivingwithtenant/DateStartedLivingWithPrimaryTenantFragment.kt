/*
 * Shows the date picker for when the user began living with the primary tenant. Each call to
 * onCreateView builds a new observable from the fragment's viewModel and context, ties it to the
 * view lifecycle, then binds it into the generic date picker layout.
 */
package au.gov.welsarix.elvinor.expressplus.services.addressaccommodationcontact.views.accommodation.livingcircumstances.datestartedlivingwithtenant

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding

import au.gov.welsarix.elvinor.expressplus.services.addressaccommodationcontact.views.AbstractAddressAccommodationContactFragment
import au.gov.welsarix.centrelinkexpressplus.R

class DateStartedLivingWithPrimaryTenantFragment : AbstractAddressAccommodationContactFragment() {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val viewObservable =
            DateStartedLivingWithPrimaryTenantViewObservable(
                viewModel,
                requireContext()
            )
        viewObservable.observeLifecycle(viewLifecycleOwner)

        // Passing false with the container lets the layout take its parameters from the parent
        // without being attached to it; the fragment attaches the returned root itself.
        val view = DataBindingUtil.inflate<ViewDataBinding>(
            inflater,
            R.layout.aac_fragment_date_picker,
            container,
            false
        ).apply {
            // 307 is the generated binding id of the observable variable
            setVariable(307, viewObservable)
            lifecycleOwner = viewLifecycleOwner
        }

        return view.root
    }
}
