package lib.mobile.common.ui.text

import androidx.databinding.BaseObservable

/**
 * Styled (spanned) text for a screen's text view, such as a prefix and a value in their own text
 * appearances; the binding shows it when set.
 */
class DhsSpannableTextView : BaseObservable() {
    var text: CharSequence? = null
        set(value) {
            field = value
            notifyChange()
        }
}
