/*
 * Builds the mobile phone screen by creating a MobilePhoneViewObservable over aacViewModel and
 * registering it with the view lifecycle. It then inflates the shared phone layout with that
 * observable bound, and forwards each finished edit in the text field to editFinished. The wiring
 * is identical to HomePhoneFragment, so only the bound observable decides which keys the screen
 * uses.
 */
package au.gov.welsarix.addressaccommodationcontact.views.contactdetails.mobilephone

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import au.gov.welsarix.addressaccommodationcontact.views.AbstractAddressAccommodationContactFragment
import core.shared.base.resources.BindingIds
import core.shared.base.resources.IdResources
import core.shared.base.resources.LayoutIds

class MobilePhoneFragment : AbstractAddressAccommodationContactFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {

        val viewObservable = MobilePhoneViewObservable(aacViewModel)
        viewObservable.registerLifecycle(viewLifecycleOwner)

        // The same LayoutIds.phone as the home phone screen, so any layout change affects both
        // screens.
        val binding = DataBindingUtil.inflate<ViewDataBinding>(inflater, LayoutIds.phone, container, false)
        binding.setVariable(BindingIds.viewObservable, viewObservable)
        binding.lifecycleOwner = viewLifecycleOwner

        val inputLayout = binding.root.findViewById<View>(IdResources.inputLayout)
        // Each finished edit's jsMethod and value pass unchanged to editFinished; the inputLayout
        // and textFieldId views must both exist in the layout, or this lookup fails.
        viewObservable.textField.attachEditText(inputLayout.findViewById(IdResources.textFieldId)) { jsMethod, value ->
            viewObservable.editFinished(jsMethod, value)
        }

        return binding.root
    }

}
