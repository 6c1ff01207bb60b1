/*
 * Builds the fax screen: a new FaxViewObservable over the shared aacViewModel is registered with
 * the view lifecycle and bound as the layout's viewObservable. Its textField is hooked to the
 * layout's input field through the inherited setEditTextListeners rather than attachEditText.
 */
package au.gov.welsarix.addressaccommodationcontact.views.contactdetails.fax

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import au.gov.welsarix.addressaccommodationcontact.views.AbstractAddressAccommodationContactFragment
import au.gov.welsarix.resources.BindingIds
import au.gov.welsarix.resources.IdResources
import au.gov.welsarix.resources.LayoutIds

class FaxFragment : AbstractAddressAccommodationContactFragment() {

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        val faxViewObservable = FaxViewObservable(
            aacViewModel = aacViewModel
        )

        faxViewObservable.registerLifecycle(viewLifecycleOwner)

        // attachToRoot is false because the fragment host adds the returned root to container.
        val binding: ViewDataBinding = DataBindingUtil.inflate(
            inflater,
            LayoutIds.FRAGMENT_CONTACT_DETAILS_FAX,
            container,
            false
        )

        binding.setVariable(BindingIds.viewObservable, faxViewObservable)
        binding.lifecycleOwner = viewLifecycleOwner

        // Finds the input field inside textFieldLayout; if textFieldLayout is missing, the chained
        // lookup throws a NullPointerException.
        val phoneNumberTextLayout =
            binding.root.findViewById<View>(IdResources.textFieldLayout)
        setEditTextListeners(
            faxViewObservable.textField,
            phoneNumberTextLayout.findViewById(IdResources.textInputField),
            faxViewObservable
        )

        return binding.root
    }
}
