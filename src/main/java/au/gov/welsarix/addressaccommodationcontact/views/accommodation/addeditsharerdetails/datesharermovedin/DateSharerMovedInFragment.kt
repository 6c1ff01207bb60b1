/*
 * Shows the date-the-sharer-moved-in question by inflating the date-picker page layout and binding
 * it to a DateSharerMovedInViewObservable, which gets the shared view model and the fragment's
 * context.
 */
package au.gov.welsarix.addressaccommodationcontact.views.accommodation.addeditsharerdetails.datesharermovedin

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import au.gov.welsarix.addressaccommodationcontact.views.AbstractAddressAccommodationContactFragment
import shared.app.core.res.BindingIds
import shared.app.core.res.LayoutIds

class DateSharerMovedInFragment : AbstractAddressAccommodationContactFragment() {
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // requireContext throws if the fragment is not attached; onCreateView runs only while it
        // is attached, so a context is available here.
        val vo = DateSharerMovedInViewObservable(viewModel, requireContext())
        vo.registerLifecycle(viewLifecycleOwner)
        val bind =
            DataBindingUtil.inflate<ViewDataBinding>(inflater, LayoutIds.datePickerPage, container, false)
        bind.setVariable(BindingIds.viewObservable, vo)
        bind.lifecycleOwner = viewLifecycleOwner

        return bind.root
    }
}
