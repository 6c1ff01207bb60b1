/*
 * Shows the 'no longer own former home' question: onCreateView builds a select observable over the
 * shared view model, ties it to the view lifecycle, then binds it into the shared selectWithCancel
 * layout.
 */
package au.gov.welsarix.addressaccommodationcontact.views.accommodation.updateaccommodation.nolongerownformerhome

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import au.gov.welsarix.addressaccommodationcontact.views.AbstractAddressAccommodationContactFragment
import generated.aac.binding.resources.BindingIds
import generated.aac.binding.resources.LayoutIds

/**
 * A fragment that displays a 'no longer own former home' question. Meant for updating an accommodation.
 */
class NoLongerOwnFormerHomeFragment:
    AbstractAddressAccommodationContactFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Created anew on each view creation, so an old view's observable is not reused after the
        // view is rebuilt.
        val noLongerOwnFormerHomeViewObservable = NoLongerOwnFormerHomeViewObservable(viewModel)
        noLongerOwnFormerHomeViewObservable.registerLifecycle(viewLifecycleOwner)
        val binding = DataBindingUtil.inflate<ViewDataBinding>(inflater,
            LayoutIds.selectWithCancel, container, false)
        // The layout reads its content only through this viewObservable variable.
        binding.setVariable(BindingIds.viewObservable, noLongerOwnFormerHomeViewObservable)
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }

}
