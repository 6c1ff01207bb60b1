/*
 * Creates the mailing messages screen. A view observable built over the fragment's viewModel is
 * tied to the view lifecycle, then bound into the mailing messages layout, whose root is returned.
 */
package au.gov.welsarix.addressaccommodationcontact.views.address.extendaddress.mailingmessages

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import au.gov.welsarix.addressaccommodationcontact.views.AbstractAddressAccommodationContactFragment
import common.mobile.core.resources.BindingIds
import common.mobile.core.resources.LayoutIds

/**
 * Fragment for the extend address mailing messages screen.
 */
class ExtendAddressMailingMessagesFragment : AbstractAddressAccommodationContactFragment() {

    /**
     * Declares a non-null View, which narrows the nullable return type of the overridden method,
     * since binding.root is never null.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val viewObs = ExtendAddressMailingMessagesViewObservable(viewModel)
        viewObs.registerLifecycle(viewLifecycleOwner)
        val binding = DataBindingUtil.inflate<ViewDataBinding>(
            inflater,
            LayoutIds.mailing_messages,
            container,
            false
        )
        binding.setVariable(BindingIds.viewObservable, viewObs)
        // Set after inflating so that LiveData used in binding expressions keeps the views updated
        // while the view lives.
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }
}
