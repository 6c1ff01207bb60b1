/*
 * Builds the amount entry screen. It inflates a layout that holds an amount field and a drop-down,
 * and creates the TotalAmountBeingChargedViewObservable with the spinner found in that layout. It
 * then binds the observable to the layout and links the observable's textFieldOne model to the
 * inner EditText, so finished edits are reported back through editFinished. The order matters: the
 * layout must exist before the spinner and the EditText can be looked up.
 */
package au.gov.welsarix.elvinor.expressplus.services.addressaccommodationcontact.views.accommodation.payingforaccommodation.totalamountbeingcharged

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText

import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding

import au.gov.welsarix.elvinor.expressplus.libs.widget.ui.DhsSpinner
import au.gov.welsarix.elvinor.expressplus.services.addressaccommodationcontact.AddressAccommodationContactViewModel
import au.gov.welsarix.elvinor.expressplus.services.addressaccommodationcontact.views.AbstractAddressAccommodationContactFragment

import au.gov.welsarix.centrelinkexpressplus.R

class TotalAmountBeingChargedFragment : AbstractAddressAccommodationContactFragment() {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val inflate: ViewDataBinding = DataBindingUtil.inflate(inflater, R.layout.aac_fragment_amount_spinner_next_cancel, container, false)
        val root : View = inflate.root
        val aacViewModel: AddressAccommodationContactViewModel = getAacViewModel()
        val res: android.content.res.Resources = resources
        val lifecycleOwner = viewLifecycleOwner
        // The spinner is found before the observable is built, because the observable's
        // constructor binds the spinner model to this widget.
        val drop_down_value_spinner: DhsSpinner = root.findViewById(R.id.aac_drop_down_spinner)
        val structuredLeaveEditTextObservable = TotalAmountBeingChargedViewObservable(aacViewModel, res, lifecycleOwner, drop_down_value_spinner)
        val owner = viewLifecycleOwner
        structuredLeaveEditTextObservable.observeLifecycle(owner)
        inflate.setVariable(307, structuredLeaveEditTextObservable)
        inflate.lifecycleOwner = viewLifecycleOwner
        // The text field is a compound view, so its EditText is found inside it by a second
        // lookup.
        val editBoxView: View = inflate.root.findViewById(R.id.aac_text_field_input)
        //binding text field model to DhsTextFieldView
        val singleNumericTextFieldModel = structuredLeaveEditTextObservable.textFieldOne
        val editTextTF1 = editBoxView.findViewById(R.id.tiet_text_field_id) as EditText
        // Each finished edit is forwarded to the observable with the function name and position
        // that the model supplies.
        singleNumericTextFieldModel.attachEditText(editTextTF1) { functionName, pos ->
            structuredLeaveEditTextObservable.editFinished(functionName, pos)
        }
        return root
    }
}
