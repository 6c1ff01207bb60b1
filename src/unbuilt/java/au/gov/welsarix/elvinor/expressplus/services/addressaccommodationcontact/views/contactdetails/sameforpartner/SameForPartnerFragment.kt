/*
 * Builds the same-for-partner step of the contact details flow. It passes the fragment's context
 * into the observable so it can load its subtext resource, registers the observable with
 * viewLifecycleOwner, and binds it into the option-list layout.
 */
package au.gov.welsarix.elvinor.expressplus.services.addressaccommodationcontact.views.contactdetails.sameforpartner

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import au.gov.welsarix.elvinor.expressplus.services.addressaccommodationcontact.views.AbstractAddressAccommodationContactFragment
import au.gov.welsarix.centrelinkexpressplus.BR
import au.gov.welsarix.centrelinkexpressplus.R

class SameForPartnerFragment: AbstractAddressAccommodationContactFragment()  {

    override fun onCreateView(inflater: LayoutInflater,
                              container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {
        // requireContext throws if the fragment is not attached.
        val viewObservable = SameForPartnerViewObservable(viewModel(), requireContext()).also { it.observeLifecycle(viewLifecycleOwner) }

        return DataBindingUtil.inflate<ViewDataBinding>(inflater, R.layout.aac_fragment_optionlist_next_cancel, container, false).apply {
            setVariable(BR.viewObservable, viewObservable)
            lifecycleOwner = viewLifecycleOwner
        }.root
    }
}
