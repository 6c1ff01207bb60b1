package app.base.common.ui.components

import android.text.InputFilter
import android.text.InputType
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import androidx.databinding.BaseObservable

/**
 * A number field of the income report driven by its script: [update] takes the script's field
 * ("label", "value", "error" and its "onFinishedEditing" action); the typed number (up to
 * [decimalPlaces] decimal places) goes back with that action when editing ends or the screen
 * validates it. The script checks the number and answers with the field's "error".
 */
class AmountInputModel(val decimalPlaces: Int = 2, val propName: String = "") : BaseObservable() {

    var label: String = ""
        private set
    var value: String = ""
        private set
    var error: String = ""
        private set
    /** The kind of input, as its callers number it. */
    var category: Int = 0
    private var onFinishedEditing: String? = null
    private var editText: EditText? = null
    private var maxLength = 0
    private var listener: ((String, String) -> Unit)? = null

    fun update(field: Map<String, Any?>) {
        label = field["label"]?.toString() ?: ""
        value = field["value"]?.toString() ?: ""
        error = field["error"]?.toString() ?: ""
        onFinishedEditing = field["onFinishedEditing"] as? String
        editText?.let { if (it.text.toString() != value) it.setText(value) }
        notifyChange()
    }

    fun attachEditText(editText: EditText, listener: (String, String) -> Unit) {
        this.editText = editText
        this.listener = listener
        editText.inputType = InputType.TYPE_CLASS_NUMBER or
            (if (decimalPlaces > 0) InputType.TYPE_NUMBER_FLAG_DECIMAL else 0)
        if (maxLength > 0) editText.filters = arrayOf(InputFilter.LengthFilter(maxLength))
        editText.setText(value)
        editText.setOnFocusChangeListener { _, hasFocus -> if (!hasFocus) validate() }
        editText.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_DONE) validate()
            false
        }
    }

    fun setMaxLength(length: Int) {
        maxLength = length
        editText?.filters = arrayOf(InputFilter.LengthFilter(length))
    }

    /** Empties the field (the script's value shows again when it next sends the field). */
    fun reset() {
        value = ""
        editText?.setText("")
    }

    /** Hands the typed number to the script, which checks it. */
    fun validate() {
        val text = editText?.text?.toString() ?: return
        val action = onFinishedEditing ?: return
        if (text != value) {
            value = text
            listener?.invoke(action, text)
        }
    }
}
