package lib.app.base.feature.module.model

import android.text.InputFilter

/**
 * A text box's settings (input type, filters, length, hint) with its current text and error.
 */
class TextInputModel(
    val inputType: Int,
    val filters: Array<InputFilter>?,
    val maxLength: Int,
    val hint: String?
) {
    var text: String? = null
    var error: String? = null
}
