/*
 * Builds the partner-ending screen for removing contact details. It wraps the shared view model in
 * a PartnerEndingViewObservable, registers it with the view lifecycle, and inflates the select
 * input layout with it bound as the view observable.
 */
package au.gov.welsarix.addressaccommodationcontact.views.contactdetails.removecontact.partnerending

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import au.gov.welsarix.addressaccommodationcontact.views.AbstractAddressAccommodationContactFragment
import app.common.core.resources.BindingIds
import app.common.core.resources.LayoutIds

class PartnerEndingFragment : AbstractAddressAccommodationContactFragment() {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {
        // Inside its own initializer, viewModel still names the inherited property, so the
        // observable receives the shared view model rather than itself.
        val viewModel = PartnerEndingViewObservable(viewModel)
        val lifecycleOwner = viewLifecycleOwner
        viewModel.registerLifecycle(lifecycleOwner)
        val binding = DataBindingUtil.inflate<ViewDataBinding>(inflater, LayoutIds.select_input, container,
                false)
        binding.setVariable(BindingIds.viewObservable, viewModel)
        binding.lifecycleOwner = lifecycleOwner
        return binding.root
    }
}
