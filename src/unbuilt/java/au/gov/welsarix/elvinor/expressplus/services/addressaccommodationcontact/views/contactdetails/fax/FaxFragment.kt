/*
 * Builds the fax contact-details screen. onCreateView creates a FaxViewObservable over the view
 * model from getAacViewModel and ties it to the view lifecycle. It then inflates the layout
 * through data binding and hands the observable's text field and the layout's EditText to
 * bindTextField.
 */
package au.gov.welsarix.elvinor.expressplus.services.addressaccommodationcontact.views.contactdetails.fax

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

class FaxFragment : AbstractAddressAccommodationContactFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val viewObservable = FaxViewObservable(getAacViewModel())
        // Uses viewLifecycleOwner, not the fragment, so observation follows this view, which can
        // be destroyed and rebuilt while the fragment lives on.
        viewObservable.observeLifecycle(viewLifecycleOwner)

        val viewDataBinding = DataBindingUtil.inflate<ViewDataBinding>(
            inflater,
            R.layout.aac_fragment_subheading_optionlist_textinput_next, container, false)

        // 307 is the data-binding variable id of the view observable
        viewDataBinding.setVariable(307, viewObservable)
        // Without a lifecycle owner, LiveData used in the layout's binding expressions would not
        // update the views.
        viewDataBinding.lifecycleOwner = viewLifecycleOwner

        val textInputRoot = viewDataBinding.root.findViewById<View>(R.id.aac_text_field_input)
        val textField: TextField = viewObservable.getTextField()
        val et = textInputRoot.findViewById<EditText>(R.id.tiet_text_field_id)
        bindTextField(textField, et, viewObservable)

        return viewDataBinding.root
    }
}
