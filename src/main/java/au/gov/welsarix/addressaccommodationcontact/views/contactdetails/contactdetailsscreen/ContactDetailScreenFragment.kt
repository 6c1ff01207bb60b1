/*
 * Creates the contact details screen, where reviewed contact information is shown with edit,
 * remove and undo buttons. The view observable is built with the context and the shared viewModel,
 * registered with the view lifecycle and bound into the inflated layout.
 */
package au.gov.welsarix.addressaccommodationcontact.views.contactdetails.contactdetailsscreen

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import au.gov.welsarix.addressaccommodationcontact.views.AbstractAddressAccommodationContactFragment
import shared.app.common.binding.BindingIds
import shared.app.common.binding.LayoutIds

class ContactDetailScreenFragment : AbstractAddressAccommodationContactFragment() {

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val viewObservable = ContactDetailScreenViewObservable(requireContext(), viewModel)
        viewObservable.registerLifecycle(viewLifecycleOwner)
        val viewDataBinding = DataBindingUtil.inflate<ViewDataBinding>(
            inflater,
            LayoutIds.fragment_contact_detail_screen,
            container,
            false
        )
        viewDataBinding.setVariable(BindingIds.viewObservable, viewObservable)
        viewDataBinding.lifecycleOwner = viewLifecycleOwner
        // observeReviewInfo is called last, so the binding it receives already holds the
        // observable and its lifecycle owner.
        observeReviewInfo(viewDataBinding,viewObservable)
        return viewDataBinding.root
    }
}
