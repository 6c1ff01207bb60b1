package app.core.common.ui

import android.text.Spannable
import android.text.Spanned
import android.widget.TextView
import androidx.annotation.StringRes

/**
 * A text of a dialog: a string resource, a plain string, a spannable or a spanned text, the first
 * one given wins in the order spanned, spannable, string, resource.
 */
class DialogText(@StringRes val stringRes: Int, val string: String? = null,
                 val spannable: Spannable? = null, val spanned: Spanned? = null) {

    fun style(textView: TextView) {
        when {
            spanned != null -> textView.text = spanned
            spannable != null -> textView.text = spannable
            string != null -> textView.text = string
            stringRes != 0 -> textView.setText(stringRes)
        }
    }
}
