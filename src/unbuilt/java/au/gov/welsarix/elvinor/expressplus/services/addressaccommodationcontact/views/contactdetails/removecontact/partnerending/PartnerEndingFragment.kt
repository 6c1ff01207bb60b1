/*
 * Builds the partner-ending step of removing a contact. It creates a view observable from the
 * shared view model alone, registers it with viewLifecycleOwner, then inflates the option-list
 * layout with next and cancel, binding the observable as viewObservable.
 */
package au.gov.welsarix.elvinor.expressplus.services.addressaccommodationcontact.views.contactdetails.removecontact.partnerending

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import au.gov.welsarix.elvinor.expressplus.services.addressaccommodationcontact.views.AbstractAddressAccommodationContactFragment
import au.gov.welsarix.centrelinkexpressplus.BR
import au.gov.welsarix.centrelinkexpressplus.R

class PartnerEndingFragment: AbstractAddressAccommodationContactFragment() {

    override fun onCreateView(inflater: LayoutInflater,
                              container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {
        // This observable takes no Context, unlike the end-date and same-for-partner screens.
        val viewObservable = PartnerEndingViewObservable(viewModel()).also { it.observeLifecycle(viewLifecycleOwner) }

        // The false argument leaves attaching the root to the fragment machinery, which adds the
        // returned view itself.
        return DataBindingUtil.inflate<ViewDataBinding>(inflater, R.layout.aac_fragment_optionlist_next_cancel, container, false).apply {
            setVariable(BR.viewObservable, viewObservable)
            lifecycleOwner = viewLifecycleOwner
        }.root
    }
}
