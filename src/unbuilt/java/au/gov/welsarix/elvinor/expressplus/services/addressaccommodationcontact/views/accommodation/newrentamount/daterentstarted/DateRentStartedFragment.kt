/*
 * Builds the screen for picking the date the new rent started. It creates a date-picker observable
 * from the shared aacViewModel and the fragment's context, ties it to the view lifecycle, and
 * binds it into the date picker layout.
 */
package au.gov.welsarix.elvinor.expressplus.services.addressaccommodationcontact.views.accommodation.newrentamount.daterentstarted

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import au.gov.welsarix.elvinor.expressplus.services.addressaccommodationcontact.views.AbstractAddressAccommodationContactFragment
import au.gov.welsarix.centrelinkexpressplus.R

class DateRentStartedFragment : AbstractAddressAccommodationContactFragment() {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // requireContext throws if the fragment is not attached; onCreateView runs while attached,
        // so the context is available here.
        val viewObservable = DateRentStartedViewObservable(aacViewModel, requireContext()).also {
            it.observeLifecycle(viewLifecycleOwner)
        }
        return DataBindingUtil.inflate<ViewDataBinding>(
            inflater,
            R.layout.aac_fragment_date_picker,
            container,
            false
        ).apply {
            setVariable(307, viewObservable)
            // Using the view lifecycle as the binding owner stops bound observers when the view is
            // destroyed, even though the fragment itself may live on.
            lifecycleOwner = this@DateRentStartedFragment.viewLifecycleOwner
        }.root
    }
}
