/*
 * Builds the Australian address entry screen. It inflates the layout through data binding and
 * creates a view observable that wraps the shared view model and the layout's state drop-down. The
 * observable is passed to the layout as a binding variable. Four text inputs are then tied to the
 * observable's four text fields. The observable must be created after inflation, because it needs
 * the spinner found in the inflated view.
 */
package au.gov.welsarix.elvinor.expressplus.services.addressaccommodationcontact.views.address.addeditaddress.australianaddress

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import au.gov.welsarix.elvinor.expressplus.services.addressaccommodationcontact.views.AbstractAddressAccommodationContactFragment
import au.gov.welsarix.centrelinkexpressplus.R

class AustralianAddressFragment : AbstractAddressAccommodationContactFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = DataBindingUtil.inflate<ViewDataBinding>(inflater, R.layout.aac_fragment_australian_address, container, false)
        val rootView = binding.root

        // The spinner is looked up in rootView before the observable is built, because the
        // observable's init block binds it at once.
        val viewObservable = AustralianAddressViewObservable(getAacViewModel(), viewLifecycleOwner, rootView.findViewById(R.id.aac_state_drop_down_spinner))
        viewObservable.observeLifecycle(viewLifecycleOwner)
        // 307 is the data binding variable id of the view observable
        binding.setVariable(307, viewObservable)
        // Without a lifecycle owner, the binding does not observe LiveData in its expressions, so
        // the layout would not refresh when the view model changes.
        binding.lifecycleOwner = viewLifecycleOwner

        val streetAddress = rootView.findViewById<View>(R.id.aac_text_input_street_address)
        // Each input container holds a child with the same tiet_text_field_id. The search is
        // limited to its own container because searching rootView would return the first match,
        // the street address field, for every input.
        bindTextField(viewObservable.textFieldOne,
            streetAddress.findViewById(R.id.tiet_text_field_id), viewObservable)
        val addressLineTwo = rootView.findViewById<View>(R.id.aac_text_input_address_line_two)
        bindTextField(viewObservable.textFieldTwo,
            addressLineTwo.findViewById(R.id.tiet_text_field_id), viewObservable)
        val townSuburb = rootView.findViewById<View>(R.id.aac_text_input_town_suburb)
        bindTextField(viewObservable.textFieldThree,
            townSuburb.findViewById(R.id.tiet_text_field_id), viewObservable)
        val postCode = rootView.findViewById<View>(R.id.aac_text_input_postcode)
        bindTextField(viewObservable.textFieldFour,
            postCode.findViewById(R.id.tiet_text_field_id), viewObservable)

        return rootView
    }

}
