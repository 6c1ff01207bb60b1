/*
 * Builds the remove-details step of removing a contact. It uses the same option-list layout as the
 * partner-ending screen, binds a view-model-backed observable as viewObservable, and runs that
 * observable against viewLifecycleOwner.
 */
package au.gov.welsarix.elvinor.expressplus.services.addressaccommodationcontact.views.contactdetails.removecontact.removedetails

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import au.gov.welsarix.elvinor.expressplus.services.addressaccommodationcontact.views.AbstractAddressAccommodationContactFragment
import au.gov.welsarix.centrelinkexpressplus.BR
import au.gov.welsarix.centrelinkexpressplus.R

class RemoveDetailsFragment: AbstractAddressAccommodationContactFragment() {
    override fun onCreateView(inflater: LayoutInflater,
                              container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {
        val viewObservable = RemoveDetailsViewObservable(viewModel()).also { it.observeLifecycle(viewLifecycleOwner) }

        return DataBindingUtil.inflate<ViewDataBinding>(inflater, R.layout.aac_fragment_optionlist_next_cancel, container, false).apply {
            setVariable(BR.viewObservable, viewObservable)
            // The lifecycle owner is set after the variable is bound, and both are set before the
            // root view is returned to the fragment.
            lifecycleOwner = viewLifecycleOwner
        }.root
    }
}
