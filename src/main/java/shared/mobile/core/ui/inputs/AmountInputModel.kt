package shared.mobile.core.ui.inputs

import android.text.InputType
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import androidx.databinding.BaseObservable

/**
 * An amount field driven by the script: [update] takes the script's field ("value" and the
 * "onFinishedEditing" action), [bindEditText] shows it in an edit text that takes numbers with up
 * to [decimals] decimal places, and sends each finished edit back with that action.
 */
class AmountInputModel(val decimals: Int) : BaseObservable() {

    /** A plain text field (the vault's document name) takes no decimals. */
    constructor() : this(0) {
        plainText = true
    }

    private var plainText = false

    var value: String = ""
        private set
    var label: String = ""
        private set
    var error: String? = null
        private set
    private var onFinishedEditing: String? = null
    private var editText: EditText? = null

    fun update(field: Map<String, Any?>) {
        value = field["value"]?.toString() ?: ""
        label = field["label"]?.toString() ?: ""
        error = field["error"]?.toString()
        onFinishedEditing = field["onFinishedEditing"] as? String
        editText?.let { if (it.text.toString() != value) it.setText(value) }
        notifyChange()
    }

    fun bindEditText(editText: EditText, listener: (String, String) -> Unit) {
        this.editText = editText
        editText.inputType = if (plainText) {
            InputType.TYPE_CLASS_TEXT
        } else if (decimals > 0) {
            InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_DECIMAL
        } else {
            InputType.TYPE_CLASS_NUMBER
        }
        editText.setText(value)
        val finish = {
            val text = editText.text.toString()
            val action = onFinishedEditing
            if (action != null && text != value && isWithinDecimals(text)) {
                value = text
                listener(action, text)
            }
        }
        editText.setOnFocusChangeListener { _, hasFocus -> if (!hasFocus) finish() }
        editText.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_DONE) finish()
            false
        }
    }

    private fun isWithinDecimals(text: String): Boolean =
        plainText || text.substringAfter('.', "").length <= decimals
}
