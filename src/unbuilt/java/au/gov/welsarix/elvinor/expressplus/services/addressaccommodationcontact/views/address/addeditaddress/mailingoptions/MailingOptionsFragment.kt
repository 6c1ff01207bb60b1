/*
 * Builds the mailing options screen. It creates an observable on the shared view model, starts it
 * observing the view lifecycle, and binds it into a generic title, option list and next layout.
 * Everything the layout shows therefore comes from that observable.
 */
package au.gov.welsarix.elvinor.expressplus.services.addressaccommodationcontact.views.address.addeditaddress.mailingoptions

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import au.gov.welsarix.elvinor.expressplus.services.addressaccommodationcontact.views.AbstractAddressAccommodationContactFragment
import au.gov.welsarix.centrelinkexpressplus.R

class MailingOptionsFragment : AbstractAddressAccommodationContactFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val viewObservable = MailingOptionsViewObservable(getAacViewModel())

        viewObservable.observeLifecycle(viewLifecycleOwner)

        // The layout is generic and contains nothing specific to mailing options, so
        // MailingOptionsViewObservable decides its content.
        val binding = DataBindingUtil.inflate<ViewDataBinding>(inflater, R.layout.aac_fragment_title_optionlist_next, container, false)
        // 307 is the data binding variable id of the view observable
        binding.setVariable(307, viewObservable)
        binding.lifecycleOwner = viewLifecycleOwner

        return binding.root
    }
}
