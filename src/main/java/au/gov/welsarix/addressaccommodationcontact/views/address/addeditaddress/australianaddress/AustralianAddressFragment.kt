/*
 * Builds the Australian address form. The layout is inflated first, because the observable needs
 * the state spinner taken from the inflated tree. The observable is then registered and bound to
 * the layout. Next, each of its four text fields is paired with the matching EditText through
 * setEditTextListeners.
 */
package au.gov.welsarix.addressaccommodationcontact.views.address.addeditaddress.australianaddress

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText

import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding

import au.gov.welsarix.addressaccommodationcontact.views.AbstractAddressAccommodationContactFragment
import au.gov.welsarix.widget.ui.DhsSpinner

import app.common.core.res.BindingIds
import app.common.core.res.IdResources
import app.common.core.res.LayoutIds

class AustralianAddressFragment : AbstractAddressAccommodationContactFragment() {
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflation has to come first, since the observable's constructor takes a spinner found in
        // this root.
        val binding =
            DataBindingUtil.inflate<ViewDataBinding>(
                inflater,
                LayoutIds.australianAddress,
                container,
                false
            )

        val root = binding.root

        val viewObservable = AustralianAddressViewObservable(
            viewModel,
            viewLifecycleOwner,
            root.findViewById<DhsSpinner>(IdResources.stateDropDownSpinner))
        viewObservable.registerLifecycle(viewLifecycleOwner)

        binding.setVariable(BindingIds.viewObservable, viewObservable)
        binding.lifecycleOwner = viewLifecycleOwner

        // Every field layout wraps an inner view with the shared id tietTextFieldId. The outer id
        // picks the field and the inner id picks the EditText. The cast throws if that view is not
        // an EditText.
        setEditTextListeners(
            viewObservable.primaryTextField,
            root.findViewById<View>(IdResources.streetAddress).findViewById(IdResources.tietTextFieldId) as EditText,
            viewObservable)

        setEditTextListeners(
            viewObservable.secondaryTextField,
            root.findViewById<View>(IdResources.addressLineTwo).findViewById(IdResources.tietTextFieldId) as EditText,
            viewObservable)

        // Town or suburb goes to tertiaryTextField and postcode to quaternaryTextField. This
        // matches the keys observed in AustralianAddressViewObservable.
        setEditTextListeners(
            viewObservable.tertiaryTextField,
            root.findViewById<View>(IdResources.townSuburb).findViewById(IdResources.tietTextFieldId) as EditText,
            viewObservable)

        setEditTextListeners(
            viewObservable.quaternaryTextField,
            root.findViewById<View>(IdResources.postCode).findViewById(IdResources.tietTextFieldId) as EditText,
            viewObservable)

        return root
    }
}
