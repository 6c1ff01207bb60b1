/*
 * Builds the email address screen: a new EmailAddressViewObservable over the shared aacViewModel
 * is registered with the view lifecycle, set as the layout's viewObservable binding variable, and
 * linked to the layout's input field with editFinished passed as the callback.
 */
package au.gov.welsarix.addressaccommodationcontact.views.contactdetails.emailaddress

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

class EmailAddressFragment : AbstractAddressAccommodationContactFragment() {

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        val emailAddressViewObservable = EmailAddressViewObservable(
            aacViewModel = aacViewModel
        )

        // Registered against viewLifecycleOwner, so it follows this view, which gets a new
        // observable on each onCreateView.
        emailAddressViewObservable.registerLifecycle(viewLifecycleOwner)

        // attachToRoot is false because the fragment host adds the returned root to container.
        val binding: ViewDataBinding = DataBindingUtil.inflate(
            inflater,
            LayoutIds.FRAGMENT_CONTACT_DETAILS_EMAIL_ADDRESS,
            container,
            false
        )

        binding.setVariable(BindingIds.viewObservable, emailAddressViewObservable)
        binding.lifecycleOwner = viewLifecycleOwner

        val emailAddressTextLayout =
            binding.root.findViewById<View>(IdResources.textFieldLayout)
        // If the root has no textFieldLayout view, the chained findViewById throws a
        // NullPointerException.
        emailAddressViewObservable.textField.attachEditText(
            emailAddressTextLayout.findViewById(IdResources.textInputField),
            emailAddressViewObservable::editFinished
        )

        return binding.root
    }
}
