/*
 * Builds the screen for entering the first name and surname of someone the customer lives with.
 * onCreateView creates one WhoYouAreLivingWithViewObservable from the shared viewModel and
 * registers it with the view lifecycle. It then inflates the data-bound layout and hands the
 * observable to it. Last, it joins each of the two EditTexts to one of the observable's text
 * fields, so a finished edit in either field goes back through editFinished.
 */
package au.gov.welsarix.addressaccommodationcontact.views.accommodation.addeditsharerdetails.whoyouarelivingwith

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText

import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding

import au.gov.welsarix.addressaccommodationcontact.views.AbstractAddressAccommodationContactFragment

import core.shared.base.resources.BindingIds
import core.shared.base.resources.IdResources
import core.shared.base.resources.LayoutIds

class WhoYouAreLivingWithFragment : AbstractAddressAccommodationContactFragment() {

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val whoYouAreLivingWithViewObservable = WhoYouAreLivingWithViewObservable(viewModel)
        // Uses viewLifecycleOwner, the same owner given to the binding below, so the observable
        // and the binding share one lifetime.
        whoYouAreLivingWithViewObservable.registerLifecycle(viewLifecycleOwner)

        val binding = DataBindingUtil.inflate<ViewDataBinding>(
            inflater,
            LayoutIds.CONTAIN_COM_DHS_ADDRESS_ACCOMMODATION_CONTACT_VIEWS_ACCOMMODATION_ADD_EDIT_SHARER_DETAILS_WHO_YOU_ARE_LIVING_WITH_WHOYOUARELIVINGWITHFRAGMENT_VM,
            container,
            false
        )
        binding.setVariable(BindingIds.BR_VIEW_OBSERVABLE, whoYouAreLivingWithViewObservable)
        binding.lifecycleOwner = this.viewLifecycleOwner

        // Both inputs hold an EditText with the same inner id FORM_FIELD_INPUT_EDIT_TEXT. The
        // lookup is scoped for that reason: it first finds the first-name container and then the
        // EditText inside it. A search from the root for the inner id alone would return the first
        // match for both fields.
        val whoYouAreLivingWithNameInput =
            binding.getRoot().findViewById<View>(IdResources.CONTAIN_COM_DHS_ADDRESS_ACCOMMODATION_CONTACT_VIEWS_ACCOMMODATION_ADD_EDIT_SHARER_DETAILS_WHO_YOU_ARE_LIVING_WITH_WHOYOUARELIVINGWITHFRAGMENT_FIRST_NAME_INPUT)
                .findViewById<EditText>(IdResources.FORM_FIELD_INPUT_EDIT_TEXT)
        // Both lambdas pass the same jsMethod and value pair to editFinished. The two fields
        // differ only in which text field is joined to which EditText.
        whoYouAreLivingWithViewObservable.primaryTextField.attachEditText(whoYouAreLivingWithNameInput) { jsMethod, value ->
            whoYouAreLivingWithViewObservable.editFinished(jsMethod, value)
        }
        val whoYouAreLivingWithSurnameInput =
            binding.getRoot().findViewById<View>(IdResources.CONTAIN_COM_DHS_ADDRESS_ACCOMMODATION_CONTACT_VIEWS_ACCOMMODATION_ADD_EDIT_SHARER_DETAILS_WHO_YOU_ARE_LIVING_WITH_WHOYOUARELIVINGWITHFRAGMENT_SURNAME_INPUT)
                .findViewById<EditText>(IdResources.FORM_FIELD_INPUT_EDIT_TEXT)
        whoYouAreLivingWithViewObservable.secondaryTextField.attachEditText(
            whoYouAreLivingWithSurnameInput
        ) { jsMethod, value ->
            whoYouAreLivingWithViewObservable.editFinished(jsMethod, value)
        }

        return binding.getRoot()
    }
}
