/*
 * Builds the end-date step for removing a contact. It creates a date-picker view observable from
 * the shared view model and the fragment's context, ties it to the view lifecycle, then inflates
 * the shared date-picker layout with that observable bound as viewObservable.
 */
package au.gov.welsarix.elvinor.expressplus.services.addressaccommodationcontact.views.contactdetails.removecontact.enddate

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import au.gov.welsarix.elvinor.expressplus.services.addressaccommodationcontact.views.AbstractAddressAccommodationContactFragment
import au.gov.welsarix.centrelinkexpressplus.BR
import au.gov.welsarix.centrelinkexpressplus.R

class RemoveContactEndDateFragment: AbstractAddressAccommodationContactFragment() {

    override fun onCreateView(inflater:LayoutInflater,
                              container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {
        // Each onCreateView call makes a fresh observable, so a recreated view never reuses one
        // tied to an old viewLifecycleOwner.
        val viewObservable = RemoveContactEndDateViewObservable(viewModel(), requireContext()).also { it.observeLifecycle(viewLifecycleOwner) }

        return DataBindingUtil.inflate<ViewDataBinding>(inflater, R.layout.aac_fragment_date_picker, container, false).apply {
            setVariable(BR.viewObservable, viewObservable)
            // Without a lifecycle owner, LiveData used in the layout's binding expressions would
            // not refresh the views.
            lifecycleOwner = viewLifecycleOwner
        }.root
    }
}
