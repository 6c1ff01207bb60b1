/*
 * Shows the mailing options step: it builds an observable over the shared view model, registers it
 * against the view lifecycle, then inflates the data-bound layout and exposes the observable to it
 * as its binding variable.
 */
package au.gov.welsarix.addressaccommodationcontact.views.address.addeditaddress.mailingoptions

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import au.gov.welsarix.addressaccommodationcontact.views.AbstractAddressAccommodationContactFragment
import generated.app.module.resources.BindingIds
import generated.app.module.resources.LayoutIds

class MailingOptionsFragment : AbstractAddressAccommodationContactFragment() {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val viewObservable = MailingOptionsViewObservable(viewModel)
        viewObservable.registerLifecycle(viewLifecycleOwner)

        // With attachToParent false, the fragment framework adds the returned root to container
        // itself.
        val binding =
            DataBindingUtil.inflate<ViewDataBinding>(inflater, LayoutIds.mailingOptions, container, false)
        binding.setVariable(BindingIds.viewObservable, viewObservable)
        // Ties binding updates to the view lifecycle, not the fragment's.
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }
}
