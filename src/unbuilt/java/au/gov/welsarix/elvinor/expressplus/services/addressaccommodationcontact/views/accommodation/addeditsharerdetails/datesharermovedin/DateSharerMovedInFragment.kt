/*
 * Builds the view for the date-the-sharer-moved-in step. It creates a
 * DateSharerMovedInViewObservable from the shared viewModel and the fragment's context. It then
 * inflates the date picker layout with that observable set as its binding variable, and the view
 * lifecycle drives both the observable and the binding.
 */
package au.gov.welsarix.elvinor.expressplus.services.addressaccommodationcontact.views.accommodation.addeditsharerdetails.datesharermovedin

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding

import au.gov.welsarix.elvinor.expressplus.services.addressaccommodationcontact.viewobservable.AbstractAacViewObservable
import au.gov.welsarix.elvinor.expressplus.services.addressaccommodationcontact.views.AbstractAddressAccommodationContactFragment
import au.gov.welsarix.centrelinkexpressplus.R

class DateSharerMovedInFragment : AbstractAddressAccommodationContactFragment() {

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The date observable needs a Context, and requireContext throws if the fragment is not
        // attached when this runs.
        val viewObservable: AbstractAacViewObservable = DateSharerMovedInViewObservable(
            viewModel,
            requireContext()
        ).also { vo ->
            vo.observeLifecycle(viewLifecycleOwner)
        }

        // This uses the date picker layout rather than the option list, to match the date property
        // the observable watches.
        val binding = DataBindingUtil.inflate<ViewDataBinding>(
            inflater,
            R.layout.aac_fragment_date_picker,
            container,
            false
        ).apply {
            // Binding variable id of the view observable
            setVariable(307, viewObservable)
            // The lifecycle owner is needed for LiveData in the binding expressions to refresh the
            // date shown.
            lifecycleOwner = viewLifecycleOwner
        }
        return binding.root
    }
}
