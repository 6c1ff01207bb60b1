package lib.mobile.shared.utils.conversion

import android.widget.EditText

object ViewUtils {

    @JvmStatic
    fun getInstance(): ViewUtils = this

    /** Focuses the field with the cursor after its text, ready to type. */
    fun prepareForEditing(editText: EditText) {
        editText.requestFocus()
        editText.setSelection(editText.text.length)
    }

    /** True only for "true", in any case. */
    @JvmStatic
    fun parseBoolean(value: String): Boolean = value.equals("true", ignoreCase = true)
}
