package app.core.base.observables.header

import android.text.Spannable
import au.gov.welsarix.elvinor.expressplus.libs.widget.observables.DhsSpannableText

/** A screen's header text (e.g. the reporting period); hidden while blank. */
class HeaderObservable : DhsSpannableText() {

    fun setTitle(title: Spannable) = setText(title)
}
