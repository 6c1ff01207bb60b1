/*
 * Creates the contact type selection screen. A ContactTypeSelectionViewObservable built over the
 * shared viewModel is registered with the view lifecycle, then the inflated layout receives it as
 * viewObservable.
 */
package au.gov.welsarix.addressaccommodationcontact.views.contactdetails.contacttypeselection

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import au.gov.welsarix.addressaccommodationcontact.views.AbstractAddressAccommodationContactFragment
import shared.app.common.binding.BindingIds
import shared.app.common.binding.LayoutIds

class ContactTypeSelectionFragment : AbstractAddressAccommodationContactFragment() {

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val viewObservable = ContactTypeSelectionViewObservable(viewModel)
        viewObservable.registerLifecycle(this.viewLifecycleOwner)
        val viewDataBinding =
            DataBindingUtil.inflate<ViewDataBinding>(inflater, LayoutIds.fragment_contact_type_selection, container, false)
        viewDataBinding.setVariable(BindingIds.viewObservable, viewObservable)
        // Without a lifecycle owner, LiveData in the layout's binding expressions would not
        // update, and viewLifecycleOwner also stops those updates when the view is destroyed.
        viewDataBinding.lifecycleOwner = viewLifecycleOwner
        return viewDataBinding.root
    }
}
