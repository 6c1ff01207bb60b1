/*
 * Builds the internet service provider screen by creating an InternetServiceProviderViewObservable
 * over aacViewModel and registering it with the view lifecycle. It then inflates the
 * internetServiceProvider layout with that observable bound and hands the layout's text field to
 * the inherited setEditTextListeners. The phone screens call attachEditText directly for the same
 * step; here that wiring is delegated to the base class helper.
 */
package au.gov.welsarix.addressaccommodationcontact.views.contactdetails.internetserviceprovider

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

class InternetServiceProviderFragment: AbstractAddressAccommodationContactFragment() {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val viewObservable = InternetServiceProviderViewObservable(aacViewModel)
        viewObservable.registerLifecycle(viewLifecycleOwner)

        val binding =
            DataBindingUtil.inflate<ViewDataBinding>(inflater, LayoutIds.internetServiceProvider, container, false)
        binding.setVariable(BindingIds.viewObservable, viewObservable)
        // Setting lifecycleOwner lets the binding observe LiveData expressions in the layout
        // against the view's lifecycle rather than the fragment's.
        binding.lifecycleOwner = viewLifecycleOwner

        val inputLayout = binding.root.findViewById<View>(IdResources.inputLayout)

        // The edit text is found inside inputLayout, so the layout must contain both the
        // inputLayout and textFieldId ids.
        setEditTextListeners(
            viewObservable.textField,
            inputLayout.findViewById(IdResources.textFieldId),
            viewObservable
        )
        return binding.root
    }
}
