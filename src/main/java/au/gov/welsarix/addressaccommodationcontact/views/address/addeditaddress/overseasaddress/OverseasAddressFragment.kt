/*
 * Builds the overseas address screen. Unlike the sibling screens, it inflates the layout before
 * creating its observable, because the observable's constructor needs the country spinner from the
 * inflated view. It then binds the observable to the layout. Finally it wires four wrapped inputs
 * (street, second line, town or suburb, postcode) to the observable's four text fields, each
 * sending finished edits back through editFinished.
 */
package au.gov.welsarix.addressaccommodationcontact.views.address.addeditaddress.overseasaddress

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import au.gov.welsarix.addressaccommodationcontact.views.AbstractAddressAccommodationContactFragment
import generated.app.module.resources.BindingIds
import generated.app.module.resources.IdResources
import generated.app.module.resources.LayoutIds

class OverseasAddressFragment : AbstractAddressAccommodationContactFragment() {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = DataBindingUtil.inflate<ViewDataBinding>(inflater, LayoutIds.overseasAddress,
            container, false)

        val rootView = binding.root

        // The spinner is found by id and bound inside the observable's constructor, so
        // aacTextInputCountry must exist in this layout.
        val viewObservable = OverseasAddressViewObservable(viewModel,
            viewLifecycleOwner,
            rootView.findViewById(IdResources.aacTextInputCountry)
        )

        viewObservable.registerLifecycle(viewLifecycleOwner)
        binding.setVariable(BindingIds.viewObservable, viewObservable)
        binding.lifecycleOwner = viewLifecycleOwner

        // Each address field wraps its EditText; hook the inner input up to its text field observable
        rootView.findViewById<View>(IdResources.streetAddress).run {
            // findViewById inside these blocks searches the wrapper view received by run, not
            // rootView. This matters because every wrapper holds its input under the same
            // tietTextFieldId, so a search from rootView would keep returning the first one.
            viewObservable.primaryTextField.apply {
                // The callback receives a method name and the entered value and passes both to
                // editFinished unchanged.
                attachEditText(findViewById(IdResources.tietTextFieldId)) { jsMethod, value ->
                    viewObservable.editFinished(jsMethod, value)
                }
            }
        }

        rootView.findViewById<View>(IdResources.addressLineTwo).run {
            viewObservable.secondaryTextField.apply {
                attachEditText(findViewById(IdResources.tietTextFieldId)) { jsMethod, value ->
                    viewObservable.editFinished(jsMethod, value)
                }
            }
        }

        rootView.findViewById<View>(IdResources.townSuburb).run {
            viewObservable.tertiaryTextField.apply {
                attachEditText(findViewById(IdResources.tietTextFieldId)) { jsMethod, value ->
                    viewObservable.editFinished(jsMethod, value)
                }
            }
        }

        rootView.findViewById<View>(IdResources.postCode).run {
            viewObservable.quaternaryTextField.apply {
                attachEditText(findViewById(IdResources.tietTextFieldId)) { jsMethod, value ->
                    viewObservable.editFinished(jsMethod, value)
                }
            }
        }

        return rootView
    }
}
