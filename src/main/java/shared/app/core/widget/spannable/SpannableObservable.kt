package shared.app.core.widget.spannable

import android.text.Spannable
import au.gov.welsarix.elvinor.expressplus.libs.widget.observables.DhsSpannableText

/**
 * Styled text a screen shows; hidden while blank.
 */
class SpannableObservable : DhsSpannableText() {

    fun setSpannable(text: Spannable) = setText(text)
}
