/*
 * Holds one of four label sources and resolves them in a fixed order: spannable, then plain
 * string, then spanned, then string resource. Both methods check the fields in that same order, so
 * the first non-null field wins.
 */
package au.gov.welsarix.elvinor.expressplus.libs.widget

import android.text.Spannable
import android.text.Spanned
import android.widget.TextView
import androidx.annotation.StringRes

/**
 * Contains enough information to display a label for
 * use in buttons in dialogs.
 */
class LabelText(@StringRes val stringRes: Int = 0, val stringActual: String? = null,
                val stringSpannable: Spannable? = null, val stringSpanned: Spanned? = null) {

    /**
     * A blank plain string counts as empty, while spannable and spanned text must have zero
     * length; a resource id of 0 is empty.
     */
    fun isEmpty(): Boolean {
        return if (stringSpannable != null)
            stringSpannable.isEmpty()
        else if (stringActual != null) {
            stringActual.isBlank()
        } else if (stringSpanned != null)
            stringSpanned.isEmpty()
        else
            stringRes == 0
    }

    /**
     * A null view is ignored.
     */
    fun applyTo(textView: TextView?) {

        if (textView == null)
            return

        if (stringSpannable != null)
            textView.text = stringSpannable
        else if (stringActual != null)
            textView.text = stringActual
        else if (stringSpanned != null)
            textView.text = stringSpanned
        else
            textView.setText(stringRes)
    }
}
