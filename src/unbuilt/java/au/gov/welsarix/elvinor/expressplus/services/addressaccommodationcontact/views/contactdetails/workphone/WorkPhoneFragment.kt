/*
 * Builds the work-phone screen: a WorkPhoneViewObservable is created over the shared view model
 * and bound to a subheading, option-list and text-input layout. Its text field model is then
 * attached to the layout's EditText, and edits finished in that field go back to the observable.
 */
package au.gov.welsarix.elvinor.expressplus.services.addressaccommodationcontact.views.contactdetails.workphone

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import au.gov.welsarix.elvinor.expressplus.services.addressaccommodationcontact.views.AbstractAddressAccommodationContactFragment
import au.gov.welsarix.centrelinkexpressplus.R

class WorkPhoneFragment : AbstractAddressAccommodationContactFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {

        val viewModel = viewModel
        val viewObservable = WorkPhoneViewObservable(viewModel)
        viewObservable.observeLifecycle(viewLifecycleOwner)

        val binding = DataBindingUtil.inflate<ViewDataBinding>(inflater, R.layout.aac_fragment_subheading_optionlist_textinput_next, container, false)
        binding.setVariable(307, viewObservable)
        binding.lifecycleOwner = viewLifecycleOwner

        // This lookup only works after inflation, and the EditText is found inside the text-field
        // view rather than directly on the root.
        val textInput = binding.root.findViewById<View>(R.id.aac_text_field_input)
        // The callback hands the method name and value of each finished edit to editFinished.
        viewObservable.textFieldViewModel.attachEditText(
                textInput.findViewById<EditText>(R.id.tiet_text_field_id)) { jsMethod, value ->
            viewObservable.editFinished(jsMethod, value)
        }

        return binding.root
    }
}
