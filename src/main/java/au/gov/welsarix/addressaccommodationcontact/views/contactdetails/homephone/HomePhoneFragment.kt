/*
 * Builds the home phone screen by creating a HomePhoneViewObservable over the shared aacViewModel
 * and registering it with the view lifecycle. It then inflates the phone layout with that
 * observable bound, and forwards each finished edit in the layout's text field back to the
 * observable. The observable is made first because the binding reads it through
 * BindingIds.viewObservable.
 */
package au.gov.welsarix.addressaccommodationcontact.views.contactdetails.homephone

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

class HomePhoneFragment : AbstractAddressAccommodationContactFragment() {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {

        val viewObservable = HomePhoneViewObservable(aacViewModel)
        viewObservable.registerLifecycle(viewLifecycleOwner)

        // MobilePhoneFragment inflates this same phone layout, so the two screens differ only in
        // the observable bound to it.
        val binding = DataBindingUtil.inflate<ViewDataBinding>(inflater, LayoutIds.phone, container, false)
        binding.setVariable(BindingIds.viewObservable, viewObservable)
        binding.lifecycleOwner = viewLifecycleOwner

        val inputLayout = binding.root.findViewById<View>(IdResources.inputLayout)

        // The text field is looked up inside inputLayout, so the layout must contain both ids;
        // each finished edit passes its jsMethod and value unchanged to editFinished.
        viewObservable.textField.attachEditText(inputLayout.findViewById(IdResources.textFieldId)) { jsMethod, value ->
            viewObservable.editFinished(jsMethod, value)
        }

        return binding.root
    }

}
