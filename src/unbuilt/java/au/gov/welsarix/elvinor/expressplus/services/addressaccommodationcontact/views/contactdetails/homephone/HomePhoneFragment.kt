/*
 * Builds the home-phone contact-details screen in the same order as the fax screen. It creates a
 * HomePhoneViewObservable from getAacViewModel, scopes it to the view lifecycle and inflates the
 * layout with data binding. It then attaches the layout's EditText to the observable's text field
 * directly instead of calling bindTextField.
 */
package au.gov.welsarix.elvinor.expressplus.services.addressaccommodationcontact.views.contactdetails.homephone

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import au.gov.welsarix.elvinor.expressplus.libs.widget.models.TextField
import au.gov.welsarix.elvinor.expressplus.services.addressaccommodationcontact.views.AbstractAddressAccommodationContactFragment
import au.gov.welsarix.centrelinkexpressplus.R

class HomePhoneFragment : AbstractAddressAccommodationContactFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val viewObservable = HomePhoneViewObservable(getAacViewModel())
        viewObservable.observeLifecycle(viewLifecycleOwner)

        val viewDataBinding = DataBindingUtil.inflate<ViewDataBinding>(
            inflater,
            R.layout.aac_fragment_subheading_optionlist_textinput_next, container, false)

        // 307 is the data-binding variable id of the view observable
        viewDataBinding.setVariable(307, viewObservable)
        // Without a lifecycle owner, LiveData used in the layout's binding expressions would not
        // refresh the views.
        viewDataBinding.lifecycleOwner = viewLifecycleOwner

        val textInputRoot = viewDataBinding.root.findViewById<View>(R.id.aac_text_field_input)
        val textField: TextField = viewObservable.getTextField()
        val et = textInputRoot.findViewById<EditText>(R.id.tiet_text_field_id)
        // The callback receives a method name and a value, and both are forwarded unchanged to the
        // observable's editFinished.
        textField.attachEditText(et) { jsMethod: String, value: String -> viewObservable.editFinished(jsMethod, value) }

        return viewDataBinding.root
    }
}
