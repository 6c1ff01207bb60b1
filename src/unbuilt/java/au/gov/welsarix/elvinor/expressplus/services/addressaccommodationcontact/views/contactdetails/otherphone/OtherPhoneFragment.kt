/*
 * Builds the other phone step in the same way as the mobile phone step, using an
 * OtherPhoneViewObservable. It starts observation on the view lifecycle, inflates the subheading,
 * option list and text input layout, and binds the observable to it. It then attaches the inner
 * text box to textFieldModel, so finished edits reach the observable.
 */
package au.gov.welsarix.elvinor.expressplus.services.addressaccommodationcontact.views.contactdetails.otherphone

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import au.gov.welsarix.elvinor.expressplus.services.addressaccommodationcontact.views.AbstractAddressAccommodationContactFragment
import au.gov.welsarix.centrelinkexpressplus.R

class OtherPhoneFragment : AbstractAddressAccommodationContactFragment() {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val viewObservable = OtherPhoneViewObservable(viewModel)
        viewObservable.observeLifecycle(viewLifecycleOwner)
        val binding: ViewDataBinding =
                DataBindingUtil.inflate(inflater, R.layout.aac_fragment_subheading_optionlist_textinput_next, container, false)
        binding.setVariable(307, viewObservable)
        binding.lifecycleOwner = viewLifecycleOwner
        with(binding.root) {
            // The container with id aac_text_field_input is looked up first. The
            // tiet_text_field_id box is then found inside it, so it is taken from this field and
            // not from another one in the layout.
            viewObservable.textFieldModel.attachEditText(this.findViewById<View>(R.id.aac_text_field_input)
                    .findViewById(R.id.tiet_text_field_id)) {
                // The callback forwards the method name and value of every finished edit to
                // editFinished.
                jsMethod, value -> viewObservable.editFinished(jsMethod, value) }
        }
        return binding.root
    }
}
