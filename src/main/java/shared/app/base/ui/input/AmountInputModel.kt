package shared.app.base.ui.input

import android.os.Handler
import android.os.Looper
import android.text.InputType
import android.widget.EditText
import androidx.databinding.BaseObservable

/**
 * A text field of the update contact address flow driven by its script: [update] takes the
 * script's field ("label", "value", "error" and its "onFinishedEditing" action); what the customer
 * typed goes back with that action when editing ends. [inputType] is the field's keyboard (a
 * [format] of dollars and cents is a decimal number).
 */
class AmountInputModel(val inputType: Int = InputType.TYPE_CLASS_TEXT, val format: String = "") : BaseObservable() {

    var label: String = ""
        private set
    var value: String = ""
        private set
    var error: String = ""
        private set
    private var onFinishedEditing: String? = null
    private var editText: EditText? = null
    private var listener: ((String, String) -> Unit)? = null

    fun update(field: Map<String, Any?>, listener: (String, String) -> Unit) {
        this.listener = listener
        label = field["label"]?.toString() ?: ""
        value = field["value"]?.toString() ?: ""
        error = field["error"]?.toString() ?: ""
        onFinishedEditing = field["onFinishedEditing"] as? String
        // The script calls this on its own thread: the field is touched on the main thread.
        editText?.let {
            Handler(Looper.getMainLooper()).post {
                if (it.text.toString() != value) it.setText(value)
                it.error = error.ifEmpty { null }
            }
        }
        notifyChange()
    }

    fun bindEditText(editText: EditText, listener: (String, String) -> Unit) {
        this.editText = editText
        if (this.listener == null) this.listener = listener
        editText.inputType = if (format == "dollarsAndCents")
            InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_DECIMAL else inputType
        editText.setText(value)
        editText.setOnFocusChangeListener { _, hasFocus -> if (!hasFocus) finishEditing() }
    }

    /** Hands what was typed to the script, which checks it. */
    fun finishEditing() {
        val text = editText?.text?.toString() ?: return
        val action = onFinishedEditing ?: return
        if (text != value) {
            value = text
            listener?.invoke(action, text)
        }
    }
}
