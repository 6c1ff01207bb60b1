/*
 * Shows the accommodation details screen. It creates an AccommodationDetailsViewObservable from
 * the shared viewModel and the fragment's context, ties it to the view lifecycle, binds it into
 * the aac_fragment_accommodation_details layout and returns the binding's root.
 */
package au.gov.welsarix.elvinor.expressplus.services.addressaccommodationcontact.views.accommodation.details

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import au.gov.welsarix.elvinor.expressplus.services.addressaccommodationcontact.views.AbstractAddressAccommodationContactFragment
import au.gov.welsarix.centrelinkexpressplus.BR
import au.gov.welsarix.centrelinkexpressplus.R

class AccommodationDetailsFragment : AbstractAddressAccommodationContactFragment() {
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // requireContext throws if the fragment is not attached, and onCreateView runs while it is
        // attached.
        val viewObservable = AccommodationDetailsViewObservable(
            viewModel,
            requireContext()
        ).also {
            it.observeLifecycle(viewLifecycleOwner)
        }

        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return DataBindingUtil.inflate<ViewDataBinding>(
            inflater,
            R.layout.aac_fragment_accommodation_details,
            container,
            false
        ).apply {
            setVariable(
                BR.viewObservable,
                viewObservable
            )

            lifecycleOwner = viewLifecycleOwner
        }.root
    }
}
