/*
 * Binding adapter that attaches a text field model to a DhsTextInputEditText and forwards each
 * value the model's callback reports to an optional edit-done listener. Either attribute may be
 * omitted, and with no model nothing is attached.
 */
package au.gov.welsarix.elvinor.binders

import androidx.databinding.BindingAdapter
import au.gov.welsarix.widget.ui.DhsTextInputEditText
import au.gov.welsarix.elvinor.expressplus.libs.widget.models.TextFieldModel as AmountInputModel

object EditTextBinder {

    @JvmStatic
    @BindingAdapter(value = ["textFieldViewModel", "onEditDoneListener"],requireAll = false)
    fun setTextFieldViewModelOnDhsTextInputEditText(dhsTextInputEditText: DhsTextInputEditText,
                               textFieldViewModel: AmountInputModel?,
                               onEditDoneListener: OnEditDoneListener?
    ) {
        // The callback's first argument is ignored; a null listener drops the value.
        textFieldViewModel?.attachEditText(dhsTextInputEditText) { _, value ->
            onEditDoneListener?.onEditDone(value)
        }

    }

    interface OnEditDoneListener {
        fun onEditDone(text: String?)
    }

    /** Receives each text the field changes to. */
    interface TextChangedCallback {
        fun onTextChanged(value: String?)
    }
}
